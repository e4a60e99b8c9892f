package com.aspose.email.system.exceptions;

/** Use of an object that is not there. */
public class NullReferenceException extends RuntimeException
{
    public NullReferenceException()
    {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message)
    {
        super(message);
    }
}
