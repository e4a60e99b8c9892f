package main;

// SKELETON (to be completed)
public class ExceptionHandler {

	private final Throwable e;

	public ExceptionHandler(Throwable e) {
		this.e = e;
	}

	public boolean appendExceptionHandler() {
		return false;
	}

	public boolean officeDestFolder() {
		return false;
	}
}
