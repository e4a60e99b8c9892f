package main;

import Activation.AllData;

import com.aspose.cells.Encoding;
import com.aspose.cells.TxtSaveOptions;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.aspose.email.Appointment;
import com.aspose.email.AppointmentReminder;
import com.aspose.email.AppointmentReminderCollection;
import com.aspose.email.Attachment;
import com.aspose.email.AttachmentCollection;
import com.aspose.email.CalendarReader;
import com.aspose.email.CalendarWriter;
import com.aspose.email.FolderInfo;
import com.aspose.email.MailMessage;
import com.aspose.email.MapiAttachment;
import com.aspose.email.MapiAttachmentCollection;
import com.aspose.email.MapiCalendar;
import com.aspose.email.MapiCalendarAttendees;
import com.aspose.email.MapiCalendarEventRecurrence;
import com.aspose.email.MapiCalendarMonthlyRecurrencePattern;
import com.aspose.email.MapiCalendarRecurrencePattern;
import com.aspose.email.MapiCalendarWeeklyRecurrencePattern;
import com.aspose.email.MapiCalendarYearlyAndMonthlyRecurrencePattern;
import com.aspose.email.MapiElectronicAddress;
import com.aspose.email.MapiMessage;
import com.aspose.email.MapiRecipient;
import com.aspose.email.MapiRecipientCollection;
import com.aspose.email.PersonalStorage;
import com.aspose.email.RecurrencePattern;
import com.aspose.email.SaveOptions;
import com.aspose.pdf.FileSpecification;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.HtmlSaveOptions;
import com.aspose.words.ImageSaveOptions;
import com.aspose.words.ImportFormatMode;
import com.aspose.words.LoadOptions;
import com.aspose.words.OoxmlSaveOptions;
import com.aspose.words.Orientation;
import com.aspose.words.PageSet;
import com.aspose.words.PaperSize;
import com.aspose.words.PdfSaveOptions;
import com.aspose.words.RtfSaveOptions;
import com.aspose.words.SaveFormat;
import com.aspose.words.XpsSaveOptions;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventAttachment;
import com.google.api.services.calendar.model.EventAttendee;
import com.google.api.services.calendar.model.EventDateTime;
import com.google.api.services.calendar.model.EventReminder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import microsoft.exchange.webservices.data.core.enumeration.property.BodyType;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.enumeration.property.time.DayOfTheWeek;
import microsoft.exchange.webservices.data.core.enumeration.property.time.DayOfTheWeekIndex;
import microsoft.exchange.webservices.data.core.enumeration.property.time.Month;
import microsoft.exchange.webservices.data.core.enumeration.service.SendInvitationsMode;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.MessageBody;
import microsoft.exchange.webservices.data.property.complex.StringList;
import microsoft.exchange.webservices.data.property.complex.recurrence.pattern.Recurrence;
import microsoft.exchange.webservices.data.property.complex.time.TimeZoneDefinition;

public class IcsToAll {

	static Document mergerDoc = null;
	static Document doc = null;
	static DocumentBuilder builder;
	static Worksheet sheet;
	static TxtSaveOptions saveOptions;
	static Workbook workbook;
	static FileOutputStream fout;

	static int counter = 1;

	static int numOfICS;
	static int numberOfEventsDone;
	
	private static String icsFolderPath;
	private static List<Attachment> mergedAttachments = new ArrayList<>();
	
	static StringBuilder combinedText;

	private static FolderInfo currentFolder;
	
	public static List<Appointment> mergedAppointments = new ArrayList<>();
	
	public static void IcsToFileFormatConversion(File curr, String fileType, String destination_path) {

		numberOfEventsDone = 0;

		PersonalStorage localPst = null;
		FolderInfo localCalendarFolder = null;
		System.out.println("asdf");
		String temp = "";
		combinedText = new StringBuilder();
		mergedAttachments.clear();
		if (!MainFrame.createSingleFile.isSelected()) {
			counter = 1;
		}

		if (curr.getName().toLowerCase().endsWith("ics")) {
			
			if (MainFrame.skipPreviouslyMigrated.isSelected()) {

			    try {
			        boolean recordExists = SqlLite.isFilePathPresent(
			                AllData.tableName,
			                curr.getAbsolutePath(),
			                fileType);

			        // Record NOT in DB → skip
			        if (!recordExists) {
			            System.out.println("SKIPPED (Not in DB): " + curr.getName());
			            return;
			        }

			        boolean isCompleted = SqlLite.getConversionStatus(
			                AllData.tableName,
			                curr.getAbsolutePath(),
			                fileType);

			        // Already completed → skip
			        if (isCompleted) {
			            System.out.println("SKIPPED (Already Completed): " + curr.getName());
			            return;
			        }

			    } catch (SQLException e) {
			        e.printStackTrace();
			    }

			    // Record present and NOT completed → resume
			    System.out.println("RESUMING incomplete file: " + curr.getName());
			}

			destination_path = creatingFolderAccordingToDest(curr, fileType, destination_path);
			
			CalendarReader reader = null;
			String subjectName = "";
			
			try {
				reader = new CalendarReader(curr.getAbsolutePath());
			} catch (Exception e1) {
				return;
			}

			try {
				if (MainFrame.skipPreviouslyMigrated.isSelected()) {

					if (!SqlLite.getConversionStatus(AllData.tableName, curr.getAbsolutePath(), fileType)) {

						numberOfEventsDone = SqlLite.getconvertedMessage(
								AllData.tableName,
								curr.getAbsolutePath(),
								fileType);

						for (int i = 0; i < numberOfEventsDone; i++) {
							reader.nextEvent();
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			String tempDirPath = System.getProperty("java.io.tmpdir") + File.separator + "ics_converter_temp";
		    File tempDir = new File(tempDirPath);
		    if (!tempDir.exists()) {
		        tempDir.mkdirs();  // Ensure the temporary directory exists
		    }
		    
		    String mergedDocPath = tempDirPath + File.separator + "Merge.docx";

		    if (MainFrame.createSingleFile.isSelected()) {

		        if (fileType.equalsIgnoreCase("pdf")) {

		            // Resume logic ONLY for PDF
		            if (MainFrame.skipPreviouslyMigrated.isSelected()) {

		                File existingDocx = new File(mergedDocPath);

		                if (existingDocx.exists()) {
		                    try {
		                        System.out.println("Loading existing merged DOCX...");
		                        mergerDoc = new com.aspose.words.Document(mergedDocPath);
		                    } catch (Exception e) {
		                        e.printStackTrace();
		                        System.out.println("Failed to load existing DOCX. Starting new one.");
		                        mergerDoc = null;
		                    }
		                } else {
		                    mergerDoc = null;
		                }
		            }
		        }
		    }
		    
		    String mergedDocxPath =
		            tempDirPath + File.separator + FileNameWithoutExtension(curr).trim() + "_merge.docx";
		    
		    // PDF merge always starts fresh unless skip option loads existing DOCX
		    if (fileType.equalsIgnoreCase("pdf") && !MainFrame.splitPDFAndTXT.isSelected() && !MainFrame.createSingleFile.isSelected()) {
		    	
		    	File docxFile = new File(mergedDocxPath);

		        // If skip option is selected AND DOCX exists
		        if (MainFrame.skipPreviouslyMigrated.isSelected() && docxFile.exists()) {
		            try {
		                System.out.println("Loading existing DOCX merge file...");
		                mergerDoc = new Document(mergedDocxPath);
		                System.out.println("Existing loaded");
		            } catch (Exception e) {
		                e.printStackTrace();
		                System.out.println("Failed to load existing merge doc. Starting new.");
		                mergerDoc = null;
		            }
		        } else {
		        	mergerDoc = null;   // ALWAYS new mergerDoc when skip is NOT selected
		        }
		    }

			setProgressBar(numOfICS);

			while (reader.nextEvent() && !MainFrame.stop) {

				Appointment appointment = null;
				MailMessage mail = null;
				MapiMessage message = null;
				MapiCalendar cal = null;
				
				try {
					numberOfEventsDone++;
					appointment = reader.getCurrent();
					if (MainFrame.withoutAtt.isSelected()) {
						appointment.getAttachments().clear();
					}
					mail = new MailMessage();
					mail.getAlternateViews().addItem(appointment.requestApointment());
					message = MapiMessage.fromMailMessage(mail);
					cal = (MapiCalendar) message.toMapiMessageItem();
					subjectName = "";
					
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				try {
					subjectName = cal.getSubject();
					System.out.println("201 subject - "+subjectName);
					if (subjectName.equalsIgnoreCase("null") || subjectName.contains("meta") || subjectName.contains("aspose")) {
						subjectName = "NA";
					}
				} catch (Exception e1) {
					subjectName = "NA";
				}
				
				MainFrame.fileProgressing.setText("Converting File : " + subjectName + " Count:("+numberOfEventsDone+"/"+numOfICS+")");
				
				long Rec_d_in_mill = 0L;

				if(MainFrame.duplicateFilter.isSelected() || MainFrame.datefilter.isSelected()) {
					
					if(MainFrame.datefilter.isSelected()) {
						Rec_d_in_mill = appointment.getStartDate().getTime();
					}
					
					String input = duplicacymapiCal(cal);
	
					if((MainFrame.duplicateFilter.isSelected() && MainFrame.duplical.contains(input)) || (MainFrame.datefilter.isSelected() && !checkDateExist(Rec_d_in_mill))) {
						
						continue;
	
					}
					MainFrame.duplical.add(input);	
				}
				else if(MainFrame.datefilter.isSelected()) {
					
					if(!checkDateExist(Rec_d_in_mill))
					{
						continue;
					}	
				}
				
				// Special case: single file ICS → collect appointments only
			    if (MainFrame.createSingleFile.isSelected() && fileType.equalsIgnoreCase("ics")) {
			        mergedAppointments.add(appointment);
			        continue; // skip individual saving
			    }
				
				if (fileType.equalsIgnoreCase("eml")) {

					String folderName = FileNameWithoutExtension(curr).trim();
			        File icsFolder = new File(destination_path + File.separator + folderName);
			        if (!icsFolder.exists()) {
			            icsFolder.mkdirs();  // Create folder if it doesn't exist
			        }
			        
			        String pathz = icsFolder.getAbsolutePath() + File.separator + removeIllegalCharsAndlength(subjectName).trim();

		            // Handle duplicate file names
		            if (new File(pathz + ".eml").exists()) {
		                int cnt = 1;
		                while (new File(pathz + " " + cnt + ".eml").exists()) cnt++;
		                pathz = pathz + " " + cnt;
		            }
		            mail.save(pathz + ".eml", SaveOptions.getDefaultEml());

				}

				else if (fileType.equalsIgnoreCase("msg")) {
					
					String folderName = FileNameWithoutExtension(curr).trim();
			        File icsFolder = new File(destination_path + File.separator + folderName);
			        if (!icsFolder.exists()) {
			            icsFolder.mkdirs();  // Create folder if it doesn't exist
			        }

			        String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

		            // Handle duplicate file names
					if(new File(pathz + ".msg").exists())
			        {
			        	int cnt =1;
			        	while(new File(pathz + " " + cnt + ".msg").exists())
			        		cnt++;
			        			pathz = pathz + " " + cnt;
			        }
					mail.save(pathz + ".msg", SaveOptions.getDefaultMsgUnicode());
				}
				
				else if (fileType.equalsIgnoreCase("ICS") && MainFrame.splitPDFAndTXT.isSelected()) {

				    subjectName = removeIllegalCharsAndlength(subjectName.trim());

				    String singleIcsPath = destination_path + File.separator + subjectName + ".ics";

				    if (new File(singleIcsPath).exists()) {
				        int cnt = 1;
				        while (new File(destination_path + File.separator + subjectName + " (" + cnt + ").ics").exists()) {
				            cnt++;
				        }
				        singleIcsPath = destination_path + File.separator + subjectName + " (" + cnt + ").ics";
				    }

				    try {

				        if (cal.getAttachments() != null && cal.getAttachments().size() > 0) {
				            cal.getAttachments().clear();
				        }

				    } catch (Exception e) {
				        MainFrame.logger.log(Level.SEVERE, "Error", e);
				        e.printStackTrace();
				    }
				    
				    try {
				        // Get existing attachments inside the event
				        if (cal.getAttachments() != null && appointment.getAttachments().size() > 0) {

				        	for (int i = 0; i < appointment.getAttachments().size(); i++) {
				        	        Attachment att = appointment.getAttachments().get_Item(i);

				        	        String fileName = att.getName();
				        	        InputStream contentStream = att.getContentStream();

				        	        byte[] bytes = inputStreamToBytes(contentStream);

				        	        // Add to MAPI attachments collection
				        	        cal.getAttachments().add(fileName, bytes);

				        	        System.out.println("Embedded Attachments: " + fileName);
				        	    }
				        }

				    } catch (Exception ex) {
				        MainFrame.logger.log(Level.SEVERE, "Error", ex);
				        ex.printStackTrace();
				        System.out.println("Failed embedding attachments!");
				    }
				    

				    try {
				        cal.save(singleIcsPath, 0);
				        System.out.println("Saved ICS with embedded attachments: " + singleIcsPath);
				    } catch (Exception saveEx) {
				        MainFrame.logger.log(Level.SEVERE, "Error", saveEx);
				        saveEx.printStackTrace();
				        System.out.println("Error saving ICS file: " + singleIcsPath);
				    }
				}
				
				else if (fileType.equalsIgnoreCase("html") || fileType.equalsIgnoreCase("pdf") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("docm") || fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("xps") || fileType.equalsIgnoreCase("rtf") || fileType.equalsIgnoreCase("mhtml") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("pst")) {

					doc = extractAppointmentFieldsToWord(appointment);

					if (fileType.equalsIgnoreCase("pst")) {

						if (localPst == null) {

							String icsFileName = curr.getName();

							if (icsFileName.toLowerCase().endsWith(".ics")) {
								icsFileName = icsFileName.substring(0, icsFileName.length() - 4);
							}

							String pstFilePath = destination_path + File.separator + icsFileName + ".pst";

							File pstFile = new File(pstFilePath);
							if (pstFile.exists()) {
								localPst = PersonalStorage.fromFile(pstFilePath);
							} else {
								localPst = PersonalStorage.create(
										pstFilePath,
										0
								);
								localPst.getStore().changeDisplayName(icsFileName);
							}

							try {
								localCalendarFolder = localPst.getRootFolder().getSubFolder("Calendar");
								if (localCalendarFolder == null) {
									localCalendarFolder = localPst.getRootFolder().addSubFolder("Calendar", true);
								}
								localCalendarFolder.changeContainerClass("IPF.Appointment");
							} catch (Exception e) {
								localCalendarFolder = localPst.getRootFolder().addSubFolder("Calendar", true);
								localCalendarFolder.changeContainerClass("IPF.Appointment");
							}
						}

						// Fix Subject Before Adding
						if (cal.getSubject() == null || cal.getSubject().trim().isEmpty()) {
							cal.setSubject("NA");
						}

						// Add Appointment to PST
						localCalendarFolder.addMapiMessageItem(cal);

					}

					if (fileType.equalsIgnoreCase("html")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }
				        
						HtmlSaveOptions saveOption = new HtmlSaveOptions();
						String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

			            // Handle duplicate file names
			            if (new File(pathz + ".html").exists()) {
			                int cnt = 1;
			                while (new File(pathz + " " + cnt + ".html").exists()) cnt++;
			                pathz = pathz + " " + cnt;
			            }
			            
				        try {
							doc.save(pathz + ".html", saveOption);
							doc.cleanup();
						} catch (Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							e.printStackTrace();
						}
					}

					else if (fileType.equalsIgnoreCase("txt")) {

					    if (MainFrame.splitPDFAndTXT.isSelected()) {
					        try {
					            String pathz = destination_path + File.separator + removeIllegalCharsAndlength(subjectName).trim();

					            // Handle duplicate file names
					            if (new File(pathz + ".txt").exists()) {
					                int cnt = 1;
					                while (new File(pathz + " " + cnt + ".txt").exists()) cnt++;
					                pathz = pathz + " " + cnt;
					            }

					            // Save current document content to the TXT file
					            doc.save(pathz + ".txt", SaveFormat.TEXT);
					            doc.cleanup();
					            System.out.println("Saved TXT file: " + pathz + ".txt");
					        } catch (Exception e) {
					            e.printStackTrace();
					            System.err.println("Error saving TXT file for: " + subjectName);
					        }
					    } else {
					        try {
					            // Extract text from current document
					            String currentText = doc.getText();

					            // Clean unwanted non-ASCII characters
					            currentText = currentText.replaceAll("[^\\x09\\x0A\\x0D\\x20-\\x7E]", "");

					            // Reduce large blank spaces
					            currentText = currentText.replaceAll("(\\r?\\n){3,}", "\n\n");

					            // Append subject and text to the StringBuilder
					            combinedText.append("--------------------------------------------------\n");
					            combinedText.append("Subject: ").append(subjectName).append("\n");
					            combinedText.append("--------------------------------------------------\n");
					            combinedText.append(currentText.trim()).append("\n\n");

					            doc.cleanup();
					            
					        } catch (Exception e) {
					            e.printStackTrace();
					            System.err.println("Error merging TXT file for: " + subjectName);
					        }
					    }
					}
					
					else if (fileType.equalsIgnoreCase("pdf")) {
					    PdfSaveOptions saveOption = new PdfSaveOptions();


					    if (MainFrame.splitPDFAndTXT.isSelected()) {
					        try {
					            String pathz = destination_path + File.separator + removeIllegalCharsAndlength(subjectName).trim();

					            // Handle duplicate file names
					            if (new File(pathz + ".pdf").exists()) {
					                int cnt = 1;
					                while (new File(pathz + " " + cnt + ".pdf").exists()) cnt++;
					                pathz = pathz + " " + cnt;
					            }
					            
					            doc.save(pathz + ".pdf", saveOption);
					            doc.cleanup();
					        } catch (Exception e) {
					            e.printStackTrace();
					        }
					    } else {
					        // Merge PDF pages into single DOCX document
					        if (mergerDoc == null) {
				                mergerDoc = doc.deepClone();
				            } else {
				                try {
				                    mergerDoc.appendDocument(doc, ImportFormatMode.KEEP_SOURCE_FORMATTING);
				                } catch (Exception e) {
				                    MainFrame.logger.log(Level.SEVERE, "Error", e);
				                    e.printStackTrace();
				                } catch (Error e) {
				                    MainFrame.logger.log(Level.SEVERE, "Error", e);
				                    e.printStackTrace();
				                }
				            }
				            for (int k = 0; k < appointment.getAttachments().size(); k++) {
				            	mergedAttachments.add(appointment.getAttachments().get_Item(k));
				            }
				            counter++;
				            if(!MainFrame.createSingleFile.isSelected()) {
				            	try {
				            		mergerDoc.save(mergedDocxPath);
				            		System.out.println("Merged DOCX saved: " + mergedDocxPath);
					            } catch (Exception e) {
					                e.printStackTrace();
					            }
				            }else {
				            	try {
				            		mergerDoc.save(mergedDocPath);
				            		System.out.println("Merged DOCX saved new: " + mergedDocPath);
					            } catch (Exception e) {
					                e.printStackTrace();
					            }
				            }
					    }
					}

					
					else if (fileType.equalsIgnoreCase("docx")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }
				        
				        OoxmlSaveOptions saveOption = new OoxmlSaveOptions(SaveFormat.DOCX);

				        String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

			            // Handle duplicate file names
			            if (new File(pathz + ".docx").exists()) {
			                int cnt = 1;
			                while (new File(pathz + " " + cnt + ".docx").exists()) cnt++;
			                pathz = pathz + " " + cnt;
			            }

				        try {
							doc.save(pathz + ".docx", saveOption);
							doc.cleanup();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					
					else if (fileType.equalsIgnoreCase("docm")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }
				        
				        OoxmlSaveOptions saveOption = new OoxmlSaveOptions(SaveFormat.DOCM);

				        String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

			            // Handle duplicate file names
			            if (new File(pathz + ".docm").exists()) {
			                int cnt = 1;
			                while (new File(pathz + " " + cnt + ".docm").exists()) cnt++;
			                pathz = pathz + " " + cnt;
			            }

				        try {
							doc.save(pathz + ".docm", saveOption);
							doc.cleanup();
						} catch (Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							e.printStackTrace();
						}

					}
					
					else if (fileType.equalsIgnoreCase("jpg")) {
					    
					    String folderName = FileNameWithoutExtension(curr).trim();
					    File icsFolder = new File(destination_path + File.separator + folderName);
					    if (!icsFolder.exists()) {
					        icsFolder.mkdirs();  // Create folder if it doesn't exist
					    }
					    
					    ImageSaveOptions saveOption = new ImageSaveOptions(SaveFormat.JPEG);

					    String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

					    // Handle duplicate folder names
					    if (new File(pathz).exists()) {
					        int cnt = 1;
					        while (new File(pathz + " " + cnt).exists()) cnt++;
					        pathz = pathz + " " + cnt;
					    }

					    File jpg = new File(pathz);
					    jpg.mkdirs();  // Create directory for each appointment

					    try {
					        for (int pageNumber = 0; pageNumber < doc.getPageCount(); pageNumber++) {
					            PageSet p = new PageSet(pageNumber);
					            saveOption.setPageSet(p);
					            doc.save(jpg.getAbsolutePath() + File.separator + jpg.getName() + "_" + pageNumber + ".jpg", saveOption);
					        }
					    } catch (Exception e) {
					        MainFrame.logger.log(Level.SEVERE, "Error", e);
					        e.printStackTrace();
					    }
					}

					else if (fileType.equalsIgnoreCase("png")) {
					    
					    String folderName = FileNameWithoutExtension(curr).trim();
					    File icsFolder = new File(destination_path + File.separator + folderName);
					    if (!icsFolder.exists()) {
					        icsFolder.mkdirs();  // Create folder if it doesn't exist
					    }
					    
					    ImageSaveOptions saveOption = new ImageSaveOptions(SaveFormat.PNG);
					    try {

					        String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

					        // Handle duplicate folder names
					        if (new File(pathz).exists()) {
					            int cnt = 1;
					            while (new File(pathz + " " + cnt).exists()) cnt++;
					            pathz = pathz + " " + cnt;
					        }

					        File png = new File(pathz);
					        png.mkdirs();  // Create the directory for saving images

					        for (int pageNumber = 0; pageNumber < doc.getPageCount(); pageNumber++) {
					            PageSet p = new PageSet(pageNumber);
					            saveOption.setPageSet(p);
					            doc.save(png.getAbsolutePath() + File.separator + png.getName() + "_" + pageNumber + ".png", saveOption);
					        }
					    } catch (Exception e) {
					        MainFrame.logger.log(Level.SEVERE, "Error", e);
					        e.printStackTrace();
					    }
					}

					else if (fileType.equalsIgnoreCase("rtf")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }
				        
				        RtfSaveOptions saveOption = new RtfSaveOptions();
				        try {
				            String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

				            // Handle duplicate file names
				            if (new File(pathz + ".rtf").exists()) {
				                int cnt = 1;
				                while (new File(pathz + " " + cnt + ".rtf").exists()) cnt++;
				                pathz = pathz + " " + cnt;
				            }

				            doc.save(pathz + ".rtf", saveOption);
				            doc.cleanup();
				        } catch (Exception e) {
				            MainFrame.logger.log(Level.SEVERE, "Error", e);
				            e.printStackTrace();
				        }

					}
					
					else if (fileType.equalsIgnoreCase("xps")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }
				        
				        XpsSaveOptions saveOption = new XpsSaveOptions();
				        try {
				            String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

				            // Handle duplicate file names
				            if (new File(pathz + ".xps").exists()) {
				                int cnt = 1;
				                while (new File(pathz + " " + cnt + ".xps").exists()) cnt++;
				                pathz = pathz + " " + cnt;
				            }

				            doc.save(pathz + ".xps", saveOption);
				            doc.cleanup();
				        } catch (Exception e) {
				            MainFrame.logger.log(Level.SEVERE, "Error", e);
				            e.printStackTrace();
				        }

					}

					else if (fileType.equalsIgnoreCase("MHTML")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }

				        try {

				            String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

				            // Handle duplicate file names
				            if (new File(pathz + ".mht").exists()) {
				                int cnt = 1;
				                while (new File(pathz + " " + cnt + ".mht").exists()) cnt++;
				                pathz = pathz + " " + cnt;
				            }

				            doc.save(pathz + ".mht", SaveFormat.MHTML);
				            doc.cleanup();

				        } catch (Exception e) {
				            e.printStackTrace();
				        }

					}

					else if (fileType.equalsIgnoreCase("txt")) {

						String folderName = FileNameWithoutExtension(curr).trim();
				        File icsFolder = new File(destination_path + File.separator + folderName);
				        if (!icsFolder.exists()) {
				            icsFolder.mkdirs();  // Create folder if it doesn't exist
				        }

				        String pathz = icsFolder + File.separator + removeIllegalCharsAndlength(subjectName).trim();

			            // Handle duplicate file names
			            if (new File(pathz + ".txt").exists()) {
			                int cnt = 1;
			                while (new File(pathz + " " + cnt + ".txt").exists()) cnt++;
			                pathz = pathz + " " + cnt;
			            }


						try {
							FileWriter writer = new FileWriter(pathz + ".txt");

							// Write basic appointment details
							writer.write("Appointment Details\n");
							writer.write("Start Date: " + appointment.getStartDate() + "\n");
							writer.write("End Date: " + appointment.getEndDate() + "\n");
							writer.write("Location: " + appointment.getLocation() + "\n");	        
							writer.write("Summary / Subject: " + appointment.getSummary() + "\n");
							writer.write("Organizer Display Name: " + (appointment.getOrganizer() != null ? appointment.getOrganizer().getDisplayName() : "") + "\n");
							writer.write("Organizer Email Address: " + (appointment.getOrganizer() != null ? appointment.getOrganizer().getAddress() : "") + "\n");
							
							writer.write("Attendees: ");
							try {
								if (cal != null && cal.getAttendees() != null ) {
									StringBuilder attendees = new StringBuilder();
									for (MapiRecipient attendee : cal.getAttendees().getAppointmentRecipients()) {
										attendees.append(attendee.getEmailAddress()).append(";");
									}
									writer.write(attendees.toString());
								}
							} catch (Exception e) {

							}
							writer.write("\n");

							writer.write("Reminder: " + (appointment.getReminders() != null) + "\n");

							int reminderDuration = 0;
							try {
								// Check if reminderTimeBeforeStart is 0, if yes, set reminderDuration to 0
								reminderDuration = (cal != null && cal.getReminderDelta() != 0) ? cal.getReminderDelta() : 0;
							} catch (Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
							}
							writer.write("Reminder Duration: " + reminderDuration + "\n");

							boolean allDayEvent = false;
				            try {
				                allDayEvent = cal != null && cal.isAllDay(); 
				            } catch (Exception e) {

				            }
				            writer.write("All Day Event: " + allDayEvent + "\n");

	                        writer.write("Sensitivity: ");

	                        if (appointment.getAppointmentClass() == 1) {
	                            writer.write("private" +"\n");
	                        } else if (appointment.getAppointmentClass() == -1) {
	                            writer.write("default" +"\n");
	                        } else {
	                            writer.write("public" +"\n");
	                        }
	                        
				            writer.write("Description: " + "\n");
				            
				            try {
				                writer.write(cal != null ? cal.getBodyHtml() : "");  // Write description content
				            } catch (Exception e) {

				            }

							writer.close();  // Close the writer and save the file

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				else if ((fileType.equalsIgnoreCase("csv") || fileType.equalsIgnoreCase("excel")) && !MainFrame.createSingleFile.isSelected()) {

					counter++;
					
					if (MainFrame.csv_general.isSelected() || fileType.equalsIgnoreCase("excel")) {

						String startdate = null;
						String enddate = null;
						String alldayevent = null;
						String reminder = null;
						String remindertime = null;
						String requiredattend = null;
						String categories = null;
						String location = "";
						String mileage = "";
						String getSenderEmailAddress = null;
						String getReplyTo = null;
						String getDisplayCc = null;
						String body = null;
						String getDisplayBcc = null;
						String Messageclass = null;
						
						try {
							subjectName = cal.getSubject();
							if(subjectName.equalsIgnoreCase("null") || subjectName.contains("meta") || subjectName.contains("aspose"))
							{	
								subjectName = "NA";
							}		
						}catch(Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							subjectName  = "NA";
						}


						try {			
							startdate = cal.getStartDate().toString();

							try {
								if(startdate.equalsIgnoreCase("null") || startdate.contains("meta") || startdate.contains("aspose"))
								{	
									startdate  = "NA";
								}	
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								startdate  = "NA";
							}
						}catch(Exception e) {
							startdate = "";	 
						}

						try {				
							enddate = cal.getEndDate().toString();
							try {
								if(enddate.equalsIgnoreCase("null") || enddate.contains("meta") || enddate.contains("aspose"))
								{	
									enddate = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								enddate = "NA";
							}
						}catch(Exception e) {
							enddate = "";
						}

						try {
							alldayevent = String.valueOf(cal.isAllDay());

							try {
								if(alldayevent.equalsIgnoreCase("null") || alldayevent.contains("meta") || alldayevent.contains("aspose"))
								{	
									alldayevent = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								alldayevent = "NA";
							}
						}catch(Exception e) {	
							alldayevent = "";

						}

						try {
							reminder = String.valueOf(cal.getReminderSet());

							try {
								if(reminder.equalsIgnoreCase("null") || reminder.contains("meta") || reminder.contains("aspose"))
								{	
									reminder = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								reminder = "NA";
							}
						}catch (Exception e) {
							reminder = "";
						}

						try {
							remindertime = String.valueOf(cal.getReminderDelta());

							try {
								if(remindertime.equalsIgnoreCase("null") || remindertime.contains("meta") || remindertime.contains("aspose"))
								{	
									remindertime = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								remindertime = "NA";
							}
						}catch (Exception e) {
							remindertime = "";
						}

						try {
							requiredattend = String.valueOf(cal.getAttendees());

							try {
								if(requiredattend.equalsIgnoreCase("null") || requiredattend.contains("meta") || requiredattend.contains("aspose"))
								{	
									requiredattend = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								requiredattend = "NA";
							}
						}catch (Exception e) {
							requiredattend = "";
						}


						try {
							categories = String.join(";", cal.getCategories());
							try {
								if(categories.equalsIgnoreCase("null") || categories.contains("meta") || categories.contains("aspose"))
								{	
									categories = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								categories = "NA";						
							}
						} catch (Exception e) {
							categories = "";
						}

						try {
							location = String.valueOf(cal.getLocation());
							try {
								if(location.equalsIgnoreCase("null") || location.contains("meta") || location.contains("aspose"))
								{	
									location = "NA";
								}

							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								location = "NA";
							}

						} catch (Exception e) {
							location = "";
						}

						try {
							mileage =  String.valueOf(cal.getMileage());

							try {
								if(mileage.equalsIgnoreCase("null") || mileage.contains("meta") || mileage.contains("aspose"))
								{	
									mileage = "NA";
								}

							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								mileage = "NA";
							}
						}catch(Exception e) {
							mileage = "";
						}

						try {
							body = String.valueOf(cal.getBody());
							try {
								if(body.equalsIgnoreCase("null") || body.contains("meta") || body.contains("aspose"))
								{	
									body = "NA";
								}

							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								body = "NA";
							}
						}
						catch(Exception e) {
							body = "";
						}

						try {
							getSenderEmailAddress = message.getSenderEmailAddress();
							try {
								if(getSenderEmailAddress.equalsIgnoreCase("null") || getSenderEmailAddress.contains("meta") || getSenderEmailAddress.contains("aspose"))
								{	
									getSenderEmailAddress = "NA";
								}

							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								getSenderEmailAddress = "NA";
							}
						}
						catch(Exception e) {
							getSenderEmailAddress = "NA";
						}

						try {
							getReplyTo = message.getDisplayTo().toString();
							try {
								if(getReplyTo.equalsIgnoreCase("null") || getReplyTo.contains("meta") || getReplyTo.contains("aspose"))
								{	
									getReplyTo = "NA";
								}

							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								getReplyTo = "NA";
							}
						}
						catch(Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							getReplyTo = "NA";
						}

						try {
							getDisplayCc = message.getDisplayCc();
							try {
								if(getDisplayCc.equalsIgnoreCase("null") || getDisplayCc.contains("meta") || getDisplayCc.contains("aspose"))
								{	
									getDisplayCc = "NA";
								}						
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								getDisplayCc = "NA";
							}
						}
						catch(Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							getDisplayCc = "NA";
						}

						try {
							getDisplayBcc = message.getDisplayBcc();
							try {
								if(getDisplayBcc.equalsIgnoreCase("null") || getDisplayBcc.contains("meta") || getDisplayBcc.contains("aspose"))
								{	
									getDisplayBcc = "NA";
								}

							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								getDisplayBcc = "NA";
							}
						}
						catch(Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							getDisplayBcc = "NA";
						}

						try {
							Messageclass = message.getMessageClass();

							try {
								if(Messageclass.equalsIgnoreCase("null") || Messageclass.contains("meta") || Messageclass.contains("aspose"))
								{	
									Messageclass = "NA";
								}
							}catch(Exception e) {
								MainFrame.logger.log(Level.SEVERE, "Error", e);
								Messageclass = "NA";
							}
						}
						catch(Exception e) {
							MainFrame.logger.log(Level.SEVERE, "Error", e);
							Messageclass = "NA";
						}
						
						if(appointment.getAttachments().size() > 0 && MainFrame.saveAtt.isSelected()) {
						
							File fd = new File(destination_path + File.separator + "Attachment" + File.separator + subjectName);
							fd.mkdirs();
							
							try {
								sheet.getCells().get("A" + counter).putValue((subjectName));
								sheet.getCells().get("B" + counter).putValue((body));
								sheet.getCells().get("C" + counter).putValue((getSenderEmailAddress));
								sheet.getCells().get("D" + counter).putValue((getReplyTo));
								sheet.getCells().get("E" + counter).putValue((getDisplayCc));
								sheet.getCells().get("F" + counter).putValue((getDisplayBcc));
								sheet.getCells().get("G" + counter).putValue((startdate));
								sheet.getCells().get("H" + counter).putValue((enddate));
								sheet.getCells().get("I" + counter).putValue((alldayevent));
								sheet.getCells().get("J" + counter).putValue((reminder));
								sheet.getCells().get("K" + counter).putValue((requiredattend));
								sheet.getCells().get("L" + counter).putValue((remindertime));
								sheet.getCells().get("M" + counter).putValue((categories));
								sheet.getCells().get("N" + counter).putValue((location));
								sheet.getCells().get("O" + counter).putValue((fd.getAbsolutePath()));
							}catch(Error | Exception e) {
								
							}
						} else {
							try {
								sheet.getCells().get("A" + counter).putValue((subjectName));
								sheet.getCells().get("B" + counter).putValue((body));
								sheet.getCells().get("C" + counter).putValue((getSenderEmailAddress));
								sheet.getCells().get("D" + counter).putValue((getReplyTo));
								sheet.getCells().get("E" + counter).putValue((getDisplayCc));
								sheet.getCells().get("F" + counter).putValue((getDisplayBcc));
								sheet.getCells().get("G" + counter).putValue((startdate));
								sheet.getCells().get("H" + counter).putValue((enddate));
								sheet.getCells().get("I" + counter).putValue((alldayevent));
								sheet.getCells().get("J" + counter).putValue((reminder));
								sheet.getCells().get("K" + counter).putValue((requiredattend));
								sheet.getCells().get("L" + counter).putValue((remindertime));
								sheet.getCells().get("M" + counter).putValue((categories));
								sheet.getCells().get("N" + counter).putValue((location));
								sheet.getCells().get("O" + counter).putValue(("No Attachments"));
							}catch(Error | Exception e) {
								
							}							
						}

					} else {
						
						String startdate = null;
						String enddate = null;
						String desc = null;
						String place = null;

						try {
							subjectName = appointment.getSummary();
						}catch (Exception e) {
							subjectName = "";
						}

						Date startDate =  appointment.getStartDate();
						String pattern = "MM/dd/yyyy";
						SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
						startdate =  dateFormat.format(startDate);

						Date endDate = appointment.getEndDate();
						enddate = dateFormat.format(endDate);

						String timeFormat = "hh:mm a";  
						SimpleDateFormat timeFormatter = new SimpleDateFormat(timeFormat);  
						String StartT =  timeFormatter.format(startDate);  
						String EndT = timeFormatter.format(endDate);

						boolean allday = cal.isAllDay();

						try {
							place = appointment.getLocation();
						}catch (Exception e) {
							place = "";
						}
						if(place == null)
						{
							place = "";
						}

						try {
							desc = appointment.getDescription();
							
						}catch (Exception e) {
							desc = "";
						}
						if(desc == null)
						{
							desc = "";
						}
						boolean priv = appointment.getAppointmentClass() == 1;

						//Writing into Excel

						sheet.getCells().get("A" + counter).putValue((subjectName));
						sheet.getCells().get("B" + counter).putValue((startdate));
						sheet.getCells().get("C" + counter).putValue((StartT));
						sheet.getCells().get("D" + counter).putValue((enddate));
						sheet.getCells().get("E" + counter).putValue((EndT));
						sheet.getCells().get("F" + counter).putValue((allday));
						sheet.getCells().get("G" + counter).putValue((desc));
						sheet.getCells().get("H" + counter).putValue((place));
						sheet.getCells().get("I" + counter).putValue((priv));

					}
				}
				
				if (MainFrame.saveAtt.isSelected()) {
					
					String folderName = curr.getName();
			        if (folderName.toLowerCase().endsWith("ics")) {
			            folderName = folderName.substring(0, folderName.length() - 4);  // Remove .ics
			        }

			        File icsFolder = new File(destination_path + File.separator + folderName);
			        if (!icsFolder.exists()) {
			            icsFolder.mkdirs();
			        }
			        icsFolderPath = icsFolder.getAbsolutePath();
			        
					AttachmentCollection attachCollection = appointment.getAttachments();
					
					if(attachCollection != null && attachCollection.size() > 0) {
					
						File attachmentFolder=null;
						
						if (fileType.equalsIgnoreCase("csv")) {
	
	 						attachmentFolder = new File(icsFolderPath + " [Attachment]");
	 						
						}else {
							
							attachmentFolder = new File(icsFolderPath + File.separator + removeIllegalCharsAndlength(subjectName) + " [Attachment]");
							
						}
						
						attachmentFolder.mkdirs();
						
						for (int k = 0; k < attachCollection.size(); k++) {
							
							Attachment singleAttachment = attachCollection.get_Item(k);
							String nameAtt = "NA";
							try {
								nameAtt = singleAttachment.getName();
							} catch (Exception e2) {
								MainFrame.logger.log(Level.SEVERE, "Error", e2);
							}
							
							
							if(nameAtt != null && nameAtt != "NA") {
								singleAttachment.save(attachmentFolder.getAbsolutePath() + File.separator + (removeIllegalCharsAndlength(nameForAttachment(nameAtt))));
							}
						}
					}
				}
				
				if (MainFrame.demo && AllData.demoCount <= numberOfEventsDone) {
					break;
				}
				
				MainFrame.progressBar.setValue(numberOfEventsDone);
				
				try {
				    SqlLite.updateFileCount(
				        AllData.tableName,
				        curr.getAbsolutePath(),
				        numberOfEventsDone,
				        fileType);
				} catch (SQLException e) {
					MainFrame.logger.log(Level.SEVERE, "Error", e);
				    e.printStackTrace();
				}
			}
			
			if (localPst != null) {
				localPst.dispose();
			}
			
			try {
			    SqlLite.updateFileCount(
			        AllData.tableName,
			        curr.getAbsolutePath(),
			        numberOfEventsDone,
			        fileType);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			try {
			    if (!MainFrame.stop) {

			        SqlLite.updateStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType,
			            true);

			        System.out.println("ICS File Completed: " + curr.getName());
			        System.out.println("Total events: " + numOfICS);
			        System.out.println("Status Saved: Completed");

			    } else {

			        SqlLite.updateStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType,
			            false);

			        System.out.println("ICS File Not Completed (Stopped)");
			        System.out.println("Events done: " + numberOfEventsDone);
			        System.out.println("Status Saved: Incomplete");
			    }

			} catch (SQLException e) {
				MainFrame.logger.log(Level.SEVERE, "Error", e);
			    e.printStackTrace();
			}
			
			if (fileType.equalsIgnoreCase("csv") && !MainFrame.createSingleFile.isSelected()) {
				try {
					workbook.save(fout, saveOptions);
					fout.close();
				} catch (Exception e) {
					MainFrame.logger.log(Level.SEVERE, "Error", e);
					e.printStackTrace();
				}
			}
			
			if (fileType.equalsIgnoreCase("excel")) {

				try {
					workbook.save(fout, com.aspose.cells.SaveFormat.XLSX);
					fout.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (fileType.equalsIgnoreCase("txt") && !MainFrame.splitPDFAndTXT.isSelected() && !MainFrame.createSingleFile.isSelected()) {
				try {
					
					String mergedPath = destination_path + File.separator + FileNameWithoutExtension(curr).trim() + ".txt";

				    if (new File(mergedPath).exists()) {
				        int cnt = 1;
				        while (new File(destination_path + File.separator + FileNameWithoutExtension(curr).trim() + cnt + ".txt").exists()) cnt++;
				        
				        mergedPath = destination_path + File.separator + FileNameWithoutExtension(curr).trim() + cnt + ".txt";
				    }
				    
					Files.write(Paths.get(mergedPath), combinedText.toString().getBytes(StandardCharsets.UTF_8));
				    System.out.println("All appointments saved into: " + mergedPath);

				} catch (IOException e) {
				    e.printStackTrace();
				}
			}

			if (fileType.equalsIgnoreCase("pdf") && !MainFrame.splitPDFAndTXT.isSelected() && !MainFrame.createSingleFile.isSelected()) {
			    
			    try { 
			    	System.out.println("Saving merged DOCX: " + mergedDocxPath);
			        mergerDoc.save(mergedDocxPath);  
			    } catch (Exception e) {
			        e.printStackTrace();
			        System.out.println("Failed saving merged DOCX!");
			    }
			    
			    if (MainFrame.saveAtt.isSelected()) {

		            PdfSaveOptions saveOption = new PdfSaveOptions();

		            temp = icsFolderPath + File.separator + FileNameWithoutExtension(curr).trim();

		            if (new File(temp + ".pdf").exists()) {
		                int cnt = 1;
		                while (new File(temp + " " + cnt + ".pdf").exists()) cnt++;
		                icsFolderPath = temp + " " + cnt + ".pdf";
		            } else {
		                icsFolderPath = temp + ".pdf";
		            }

		            try {
		                mergerDoc.save(icsFolderPath, saveOption);
		                mergerDoc.cleanup();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }

		        } else {

		            if (mergedAttachments.size() > 0) {

		                String pdfPath = destination_path + File.separator +
		                        FileNameWithoutExtension(curr).trim() + ".pdf";

		                // Save first PDF without attachment
		                PdfSaveOptions saveOption = new PdfSaveOptions();
		                
		                try {
		                    mergerDoc.save(pdfPath, saveOption);
		                    mergerDoc.cleanup();
		                } catch (Exception e) {
		                	e.printStackTrace();
		                }

		                // Load PDF to embed attachments
		                com.aspose.pdf.Document pdfDoc = new com.aspose.pdf.Document(pdfPath);

		                for (int k = 0; k < mergedAttachments.size(); k++) {

		                    Attachment singleAttachment = mergedAttachments.get(k);

		                    String nameAtt = "";

		                    try {
		                        nameAtt = singleAttachment.getName();
		                    } catch (Exception e) {}

		                    if (nameAtt == null || nameAtt.equals("NA")) {
		                        continue;
		                    }

		                    try {

		                        // Create temp file
		                        File tempr = File.createTempFile("att_", "_" + nameAtt);

		                        // Save attachment to temp file
		                        singleAttachment.save(tempr.getAbsolutePath());

		                        // Embed file into PDF
		                        FileSpecification fileSpec = new FileSpecification(
		                                tempr.getAbsolutePath(), "Attached File");

		                        pdfDoc.getEmbeddedFiles().add(fileSpec);

		                    } catch (IOException e) {
		                    	MainFrame.logger.log(Level.SEVERE, "Error", e);
		                        e.printStackTrace();
		                    }
		                }

		                pdfDoc.save(pdfPath);

		            } else {

		                PdfSaveOptions saveOption = new PdfSaveOptions();
		                temp = destination_path + File.separator +
		                        FileNameWithoutExtension(curr).trim();

		                if (new File(temp + ".pdf").exists()) {
		                    int cnt = 1;
		                    while (new File(temp + " " + cnt + ".pdf").exists()) cnt++;
		                    destination_path = temp + " " + cnt + ".pdf";
		                } else {
		                    destination_path = temp + ".pdf";
		                }

		                try {
		                    mergerDoc.save(destination_path, saveOption);
		                    mergerDoc.cleanup();
		                } catch (Exception e) {
		                    e.printStackTrace();
		                    System.out.println("ERROR saving merged PDF.");
		                }
		            }
		        }
		    }

			
			try {
			    boolean isCompleted = SqlLite.getConversionStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType);

			    if (isCompleted) {
			        // Delete merge DOCX only when conversion is complete
			        File mergeFile = new File(mergedDocxPath);
			        if (mergeFile.exists()) {
			            if(mergeFile.delete())
			            	System.out.println("DELETE merge DOCX: " + mergedDocxPath);
			            else
			            	System.out.println("FAILED to delete merge DOCX.");
			            	
			        }
			    } else {
			        System.out.println("ICS not completed \u2014 keeping DOCX for resume.");
			    }

			} catch (Exception e) {
			    e.printStackTrace();
			}
			
			try {
				SqlLite.getconvertedMessage(
				        AllData.tableName,
				        curr.getAbsolutePath(), 
				        fileType);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}

	}
	
	private static String creatingFolderAccordingToDest(File curr, String fileType, String destination_path) {

	    if (fileType.equalsIgnoreCase("csv") || fileType.equalsIgnoreCase("pst") || fileType.equalsIgnoreCase("excel")) {

	        if ((fileType.equalsIgnoreCase("csv") || fileType.equalsIgnoreCase("excel")) && !MainFrame.createSingleFile.isSelected()) {

	            String baseFilePath = destination_path + File.separator + FileNameWithoutExtension(curr).trim();

	            String finalFilePath = fileType.equalsIgnoreCase("csv") 
	                    ? baseFilePath + ".csv" 
	                    : baseFilePath + ".xlsx";

	            File finalFile = new File(finalFilePath);

	            // If resume mode AND file exists → reopen the existing workbook
	            if (MainFrame.skipPreviouslyMigrated.isSelected() && finalFile.exists()) {

	            	try {

	                    workbook = new Workbook(finalFilePath);
	                    sheet = workbook.getWorksheets().get(0);

	                    // Row number of the last data row; the event loop adds one before each write
	                    counter = sheet.getCells().getMaxDataRow() + 1;

	                    System.out.println("Appending to existing CSV: " + finalFilePath);
	                    System.out.println("Next write row = " + counter);

	                    fout = new FileOutputStream(finalFile, false);
	                    saveOptions = new TxtSaveOptions();
	                    saveOptions.setEncoding(Encoding.getUTF8());
	                    return destination_path;

	                } catch (Exception ex) {
	                    // If reopening fails → fall back to creating a new file
	                }
	            }

	            // Otherwise create new file with numbering logic
	            int cnt = 1;
	            while (finalFile.exists()) {
	                finalFile = fileType.equalsIgnoreCase("csv") 
	                        ? new File(baseFilePath + " " + cnt + ".csv") 
	                        : new File(baseFilePath + " " + cnt + ".xlsx");
	                cnt++;
	            }

	            try {
	                fout = new FileOutputStream(finalFile);
	                System.out.println("Saving file: " + finalFile.getAbsolutePath());
	            } catch (FileNotFoundException e1) {
	                e1.printStackTrace();
	            }

	            workbook = new Workbook();
	            saveOptions = new TxtSaveOptions();
	            saveOptions.setEncoding(Encoding.getUTF8());
	            sheet = workbook.getWorksheets().get(0);

	            // Header
	            if (MainFrame.csv_general.isSelected()) {
	                sheet.getCells().get("A1").putValue("Subject");
	                sheet.getCells().get("B1").putValue("Body");
	                sheet.getCells().get("C1").putValue("From");
	                sheet.getCells().get("D1").putValue("To");
	                sheet.getCells().get("E1").putValue("Cc");
	                sheet.getCells().get("F1").putValue("Bcc");
	                sheet.getCells().get("G1").putValue("Start Time");
	                sheet.getCells().get("H1").putValue("End Time");
	                sheet.getCells().get("I1").putValue("All Day Event");
	                sheet.getCells().get("J1").putValue("Reminder on/off");
	                sheet.getCells().get("K1").putValue("Meeting Workspace URL");
	                sheet.getCells().get("L1").putValue("Reminder Time");
	                sheet.getCells().get("M1").putValue("Categories");
	                sheet.getCells().get("N1").putValue("Location");
	                sheet.getCells().get("O1").putValue("Attachment Path");
	            } else {
	                sheet.getCells().get("A1").putValue("Subject");
	                sheet.getCells().get("B1").putValue("Start Date");
	                sheet.getCells().get("C1").putValue("Start Time");
	                sheet.getCells().get("D1").putValue("End Date");
	                sheet.getCells().get("E1").putValue("End Time");
	                sheet.getCells().get("F1").putValue("All Day Event");
	                sheet.getCells().get("G1").putValue("Description");
	                sheet.getCells().get("H1").putValue("Location");
	                sheet.getCells().get("I1").putValue("Private");
	            }

	            if (fileType.equalsIgnoreCase("excel")) {
	                sheet.getCells().get("A1").putValue("Subject");
	                sheet.getCells().get("B1").putValue("Body");
	                sheet.getCells().get("C1").putValue("From");
	                sheet.getCells().get("D1").putValue("To");
	                sheet.getCells().get("E1").putValue("Cc");
	                sheet.getCells().get("F1").putValue("Bcc");
	                sheet.getCells().get("G1").putValue("Start Time");
	                sheet.getCells().get("H1").putValue("End Time");
	                sheet.getCells().get("I1").putValue("All Day Event");
	                sheet.getCells().get("J1").putValue("Reminder on/off");
	                sheet.getCells().get("K1").putValue("Meeting Workspace URL");
	                sheet.getCells().get("L1").putValue("Reminder Time");
	                sheet.getCells().get("M1").putValue("Categories");
	                sheet.getCells().get("N1").putValue("Location");
	                sheet.getCells().get("O1").putValue("Attachment Path");
	            }

	            counter = 1;
	        }
	    }

	    if (MainFrame.createSingleFile.isSelected()) {

	        if (fileType.equalsIgnoreCase("PDF")) {
	        }
	    }

	    return destination_path;
	}
	
	public static Document loadExistingPdfToWord(String pdfPath) {
	    try {
	        LoadOptions loadOpt = new LoadOptions();
	        loadOpt.setLoadFormat(com.aspose.words.LoadFormat.AUTO);
	        return new com.aspose.words.Document(pdfPath, loadOpt);
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	        System.out.println("No previous PDF exists: " + pdfPath);
	    }
	    return null;
	}
	
	// Office 365
	
	public static void officeEwsSingle(File curr, FolderId folderId, String fileType) {

		numberOfEventsDone = 0;
		
		if (curr.getName().toLowerCase().endsWith("ics")) {

			CalendarReader reader = new CalendarReader(curr.getAbsolutePath());

			// If skipPreviouslyMigrated selected → read getconvertedMessage and skip those events
			if (MainFrame.skipPreviouslyMigrated.isSelected()) {

			    try {
			        int processed = SqlLite.getconvertedMessage(
			        		AllData.tableName,
			                curr.getAbsolutePath(),
			                fileType);
			        System.out.println("Skipping " + processed + " events for file: " + curr.getName());
			        numberOfEventsDone = processed;

			        // Skip already processed events
			        for (int i = 0; i < processed; i++) {
			            if (reader.nextEvent() == false) break;
			        }

			    } catch (SQLException e) {
			        e.printStackTrace();
			    }
			}

			while (reader.nextEvent()) {
				int numOfICS = noOfEvents(curr);
				setProgressBar(numOfICS);
				if(MainFrame.stop)
					break;
				numberOfEventsDone++;
				
				try {
				    SqlLite.updateFileCount(
				        AllData.tableName,
				        curr.getAbsolutePath(),
				        numberOfEventsDone,
				        fileType);
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
				Appointment appointment = reader.getCurrent();
				MailMessage mail = new MailMessage();
				mail.getAlternateViews().addItem(appointment.requestApointment());
				MapiMessage message = MapiMessage.fromMailMessage(mail);
				MapiCalendar cal = (MapiCalendar)message.toMapiMessageItem();
				String subjectName = "";
					try {			
						subjectName = cal.getSubject();
						if(subjectName.equalsIgnoreCase("null") || subjectName.contains("meta") || subjectName.contains("aspose")) {
							
							subjectName = "NA";
						}
							
					} catch (Exception e) {
						
						subjectName  = "NA";
					}
					MainFrame.fileProgressing.setText("Converting File : " + subjectName + " Count:("+numberOfEventsDone+"/"+numOfICS+")");
					
				long Rec_d_in_mill = 0L;

				if(MainFrame.datefilter.isSelected()) {
					Rec_d_in_mill= appointment.getStartDate().getTime();
				}
				if (MainFrame.duplicateFilter.isSelected() || MainFrame.datefilter.isSelected()) {

					if (MainFrame.duplicateFilter.isSelected()) {
						String input = duplicacymapiCal(cal);

						if (MainFrame.duplical.contains(input) || (MainFrame.datefilter.isSelected() && !checkDateExist(Rec_d_in_mill))) {

							continue;

						}
						MainFrame.duplical.add(input);
					}

					else if (MainFrame.datefilter.isSelected()) {

						if (!checkDateExist(Rec_d_in_mill)) {
							continue;
						}
					}
				}
				
	            try {	
	            	copyAppointmentPSTToOffice(message, folderId);
	            }
	            catch(Exception e) {
	            	MainFrame.logger.log(Level.SEVERE, "Error", e);
	            	ExceptionHandler es = new ExceptionHandler(e);
	            	if(es.appendExceptionHandler() || es.officeDestFolder()) {
	            		MainFrame.EWSRefresh();
	            		try {	
	    	            	copyAppointmentPSTToOffice(message, folderId);
	    	            }catch(Exception | Error e1) {
	    	            	MainFrame.logger.log(Level.SEVERE,e1.getMessage());
	    	            }	            	
	            	}
	            	else {
	            		MainFrame.logger.log(Level.SEVERE,e.getMessage()+ ": "+ cal.getSubject() + " : " + curr.getAbsolutePath());
	            		
	            	}
	            	
	            }
	            
	            catch(Error e) {
	            	e.printStackTrace();
	            }
	            
				MainFrame.progressBar.setValue(numberOfEventsDone);

				if(MainFrame.demo) {
					if (AllData.demoCount <= numberOfEventsDone) {
						break;
					}
				}

			}
			
			try {
			    if (!MainFrame.stop) {

			        SqlLite.updateStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType,
			            true);

			        System.out.println("ICS File Completed: " + curr.getName());
			        System.out.println("Total events: " + IcsToAll.numOfICS);
			        System.out.println("Status Saved: Completed");

			    } else {

			        SqlLite.updateStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType,
			            false);

			        System.out.println("ICS File Not Completed (Stopped)");
			        System.out.println("Events done: " + numberOfEventsDone);
			        System.out.println("Status Saved: Incomplete");
			    }

			} catch (SQLException e1) {
			    e1.printStackTrace();
			}
		}

	}
	
	
	//Google Integration

	public static void gmailSingle(File curr, String fileType) {
		
		if (curr.getName().toLowerCase().endsWith("ics")) {

		    numberOfEventsDone = 0;

		    CalendarReader reader = new CalendarReader(curr.getAbsolutePath());

		    // Skip already processed events
		    if (MainFrame.skipPreviouslyMigrated.isSelected()) {
		        try {
		            int processed = SqlLite.getconvertedMessage(
		                    AllData.tableName,
		                    curr.getAbsolutePath(),
		                    fileType);
		            numberOfEventsDone = processed;
		            for (int i = 0; i < processed; i++) {
		                if (!reader.nextEvent()) break;
		            }
		        } catch (SQLException e) {
		            e.printStackTrace();
		        }
		    }

		    int eventIndex = 0;

		    while (reader.nextEvent()) {
		        eventIndex++;

		        int numOfICS = noOfEvents(curr);
		        setProgressBar(numOfICS);
		        System.out.println("numOfICS - " + numOfICS);

		        if (MainFrame.stop) break;

		        numberOfEventsDone++;

		        try {
					SqlLite.updateFileCount(
					        AllData.tableName,
					        curr.getAbsolutePath(),
					        numberOfEventsDone,
					        fileType);
					
				} catch (SQLException e) {
					MainFrame.logger.log(Level.SEVERE, "Error", e);
					e.printStackTrace();
				}
				System.out.println(numberOfEventsDone);

		        Appointment appointment = reader.getCurrent();

		        try {

		            MailMessage mail = new MailMessage();
		            mail.getAlternateViews().addItem(appointment.requestApointment());

		            MapiMessage message = MapiMessage.fromMailMessage(mail);

		            MapiCalendar cal = (MapiCalendar) message.toMapiMessageItem();

		            String subjectName = "";
		            try {
		                subjectName = cal.getSubject();

		                if (subjectName.equalsIgnoreCase("null") ||
		                        subjectName.contains("meta") ||
		                        subjectName.contains("aspose")) {

		                    subjectName = "NA";
		                }

		            } catch (Exception e) {
		                subjectName = "";
		            }

		            MainFrame.fileProgressing.setText(
		                    "Converting File : " + subjectName +
		                            " Count:(" + numberOfEventsDone + "/" + numOfICS + ")");

		            long Rec_d_in_mill = 0L;

		            if (MainFrame.datefilter.isSelected()) {
		                Rec_d_in_mill = appointment.getStartDate().getTime();
		            }

		            // Duplicate Filter
		            if (MainFrame.duplicateFilter.isSelected()) {

		                String input = duplicacymapiCal(cal);

		                if (MainFrame.duplical.contains(input) ||
		                        (MainFrame.datefilter.isSelected() &&
		                                !checkDateExist(Rec_d_in_mill))) {
		                    continue;
		                }

		                MainFrame.duplical.add(input);
		            }

		            // Date Filter only
		            else if (MainFrame.datefilter.isSelected() &&
		                    !checkDateExist(Rec_d_in_mill)) {
		                continue;
		            }

		            Event eventout = AppointmentToEvent(message, appointment);

		            System.out.println(eventout.getStart());
		            System.out.println(eventout.getEnd());

		            // Post event to Google Calendar
		            postEvent(eventout);

		        } catch (Exception e) {
		            MainFrame.logger.log(Level.SEVERE, "Error", e);
		            System.err.println("Exception in file: " + curr.getName() +
		                    " at event index: " + eventIndex +
		                    ", subject: " + (appointment.getSummary() != null
		                            ? appointment.getSummary() : "N/A"));
		            e.printStackTrace();
		        }

		        MainFrame.progressBar.setValue(numberOfEventsDone);

		        if (MainFrame.demo && AllData.demoCount <= numberOfEventsDone) {
		            break;
		        }
		    }
		    
		    try {
			    if (!MainFrame.stop) {

			        SqlLite.updateStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType,
			            true);

			        System.out.println("ICS File Completed: " + curr.getName());
			        System.out.println("Total events: " + IcsToAll.numOfICS);
			        System.out.println("Status Saved: Completed");

			    } else {

			        SqlLite.updateStatus(
			            AllData.tableName,
			            curr.getAbsolutePath(),
			            fileType,
			            false);

			        System.out.println("ICS File Not Completed (Stopped)");
			        System.out.println("Events done: " + numberOfEventsDone);
			        System.out.println("Status Saved: Incomplete");
			    }

		    } catch (SQLException e1) {
		        MainFrame.logger.log(Level.SEVERE, "Error", e1);
		        e1.printStackTrace();
		    }
		}

	}
	
	public static void copyAppointmentPSTToOffice(MapiMessage mapiMessage,FolderId folderId)
        throws Exception, Error
    {
		
		MapiCalendar mapiCalendar = null;

		try {
		mapiCalendar = (MapiCalendar) mapiMessage.toMapiMessageItem();
		System.out.println(mapiMessage.getSubject());
		}catch(Exception | Error ex) {
			
			System.out.println("error line no 21672");
		}
		microsoft.exchange.webservices.data.core.service.item.Appointment appoinment = new microsoft.exchange.webservices.data.core.service.item.Appointment(MainFrame.service);


		try {
		appoinment.setSubject(mapiCalendar.getSubject());
		}catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
		    MainFrame.logger.log(Level.SEVERE, "Error", e);
		}
		
		try {
			appoinment.setLocation(mapiCalendar.getLocation());
		}catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
		    MainFrame.logger.log(Level.SEVERE, "Error", e);
		}
		
		appoinment.setIsAllDayEvent(mapiCalendar.isAllDay());
		try{
			appoinment.setBody(new MessageBody(BodyType.HTML, mapiCalendar.getBodyHtml()));
		}catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
		   MainFrame.logger.log(Level.SEVERE, "Error", e);
		}
		

		TimeZoneDefinition timezonedefination;
		timezonedefination = timeZone(MainFrame.timeZoneStore,mapiCalendar.getStartDateTimeZone().getKeyName());
		appoinment.setStartTimeZone(timezonedefination);
		
		timezonedefination = timeZone(MainFrame.timeZoneStore,mapiCalendar.getEndDateTimeZone().getKeyName());
		appoinment.setEndTimeZone(timezonedefination);
		
		try {
	        if (mapiCalendar.isAllDay()) {
	            appoinment.setStart(mapiCalendar.getStartDate());

	            // Set end as last included day
	            Calendar calEnd = Calendar.getInstance();
	            calEnd.setTime(mapiCalendar.getEndDate());
	            calEnd.add(Calendar.DAY_OF_MONTH, -1);       // Move back 1 day

	            appoinment.setEnd(calEnd.getTime());

	            appoinment.setIsAllDayEvent(true);
	        } else {
	            appoinment.setStart(mapiCalendar.getStartDate());
	            appoinment.setEnd(mapiCalendar.getEndDate());
	        }
	        System.out.println(appoinment.getStart() + "  apointemnet start");
	        System.out.println(appoinment.getEnd() + "  apointemnet end");
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	    }
		MapiCalendarEventRecurrence mapiCalendarEventRecurrence = mapiCalendar.getRecurrence();
		
		try {

		    if (mapiCalendarEventRecurrence.getRecurrencePattern() != null) {
		    	
		    	MapiCalendarEventRecurrence recurWithout = mapiCalendar.getRecurrence();
		    	
		    	if (mapiCalendarEventRecurrence.getRecurrencePattern().getPatternType() == 1) {
		   		 
		   		 	// Prepare selected days of week
		            List<DayOfTheWeek> daysOfWeek = new ArrayList<>();

		            if (mapiCalendarEventRecurrence.getRecurrencePattern() instanceof MapiCalendarWeeklyRecurrencePattern) {
		           
		            	MapiCalendarWeeklyRecurrencePattern weekly = (MapiCalendarWeeklyRecurrencePattern) mapiCalendarEventRecurrence.getRecurrencePattern();
		                
		            	// Day bitmask: 1 = Sunday, 2 = Monday ... 0x40 = Saturday
		                int dayMask = weekly.getDayOfWeek();
		                
		                    if ((dayMask & 1) != 0) daysOfWeek.add(DayOfTheWeek.Sunday);
		                    if ((dayMask & 2) != 0) daysOfWeek.add(DayOfTheWeek.Monday);
		                    if ((dayMask & 4) != 0) daysOfWeek.add(DayOfTheWeek.Tuesday);
		                    if ((dayMask & 8) != 0) daysOfWeek.add(DayOfTheWeek.Wednesday);
		                    if ((dayMask & 0x10) != 0) daysOfWeek.add(DayOfTheWeek.Thursday);
		                    if ((dayMask & 0x20) != 0) daysOfWeek.add(DayOfTheWeek.Friday);
		                    if ((dayMask & 0x40) != 0) daysOfWeek.add(DayOfTheWeek.Saturday);
		                
		            }

		            // If nothing selected, default to Monday
		            if (daysOfWeek.isEmpty()) {
		                daysOfWeek.add(DayOfTheWeek.Monday);
		            }

		            // Build Weekly Pattern (include days + start date + interval)
		            Recurrence.WeeklyPattern weeklyPattern = new Recurrence.WeeklyPattern(
		            		recurWithout.getRecurrencePattern().getStartDate(),  // when recurrence starts
		                    (int) recurWithout.getRecurrencePattern().getPeriod(),                        // every X weeks
		                    daysOfWeek.toArray(new DayOfTheWeek[0])     // <-- includes selected days
		            );

		            // If Occurrence Count > 0 → apply end date
		            if ((int) recurWithout.getRecurrencePattern().getOccurrenceCount() != 0) {
		                weeklyPattern.setEndDate(recurWithout.getRecurrencePattern().getEndDate());
		                weeklyPattern.setNumberOfOccurrences((int) recurWithout.getRecurrencePattern().getOccurrenceCount());
		            }

		            // Apply pattern to appointment
		            appoinment.setRecurrence(weeklyPattern);
		            
		        }
		                
		        else if (mapiCalendarEventRecurrence.getRecurrencePattern().getPatternType() == 2) {
		        	
		        	Calendar startDay = Calendar.getInstance();
		        	startDay.setTime(recurWithout.getRecurrencePattern().getStartDate());
		        	Recurrence.MonthlyPattern monthalyPattern = new Recurrence.MonthlyPattern(
		        			recurWithout.getRecurrencePattern().getStartDate(), 
		        			(int)recurWithout.getRecurrencePattern().getPeriod(), 
		        			startDay.get(Calendar.DAY_OF_MONTH));
		        	if ((int) recurWithout.getRecurrencePattern().getOccurrenceCount() != 0) {
		        		monthalyPattern.setNumberOfOccurrences((int) recurWithout.getRecurrencePattern().getOccurrenceCount());
		        	}
			        appoinment.setRecurrence(monthalyPattern);

		        }
		        
		        else if (mapiCalendarEventRecurrence.getRecurrencePattern().getPatternType() == 3) {		         
		        	Date start = recurWithout.getRecurrencePattern().getStartDate();
		        	
		        	Calendar cal = Calendar.getInstance();
	                cal.setTime(start);

	                int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
	                int nth = ((dayOfMonth - 1) / 7) + 1;  // INCLUDES nth 1

		            int dayOfWeekJava = cal.get(Calendar.DAY_OF_WEEK);

	                DayOfTheWeek ewsDay;
	                
	                switch (dayOfWeekJava) {
		                case Calendar.SUNDAY: ewsDay = DayOfTheWeek.Sunday; break;
		                case Calendar.MONDAY: ewsDay = DayOfTheWeek.Monday; break;
		                case Calendar.TUESDAY: ewsDay = DayOfTheWeek.Tuesday; break;
		                case Calendar.WEDNESDAY: ewsDay = DayOfTheWeek.Wednesday; break;
		                case Calendar.THURSDAY: ewsDay = DayOfTheWeek.Thursday; break;
		                case Calendar.FRIDAY: ewsDay = DayOfTheWeek.Friday; break;
		                case Calendar.SATURDAY: ewsDay = DayOfTheWeek.Saturday; break;
		                default: throw new IllegalArgumentException("Invalid day of week: " + dayOfWeekJava);
		            }

	                DayOfTheWeekIndex dayIndex;
	                
	                switch (nth) {
		                case 1: dayIndex = DayOfTheWeekIndex.First; break;
		                case 2: dayIndex = DayOfTheWeekIndex.Second; break;
		                case 3: dayIndex = DayOfTheWeekIndex.Third; break;
		                case 4: dayIndex = DayOfTheWeekIndex.Fourth; break;
		                default: dayIndex = DayOfTheWeekIndex.Last;   // 5th occurrence = last week
		            }

		            // Build nth relative-monthly pattern
		            Recurrence.RelativeMonthlyPattern nthPattern = new Recurrence.RelativeMonthlyPattern();
		            nthPattern.setStartDate(start);
		            nthPattern.setInterval((int) recurWithout.getRecurrencePattern().getPeriod());   // interval stays unchanged
		            nthPattern.setDayOfTheWeek(ewsDay);
		            nthPattern.setDayOfTheWeekIndex(dayIndex);

		            // Occurrences or End Date
		            long occ = recurWithout.getRecurrencePattern().getOccurrenceCount();
		            if (occ > 0) {
		            	nthPattern.setNumberOfOccurrences((int) occ);
		            	nthPattern.setEndDate(recurWithout.getRecurrencePattern().getEndDate());
		            }
		            appoinment.setRecurrence(nthPattern);
		           
		            System.out.println("Created RelativeMonthlyPattern -> startDate: " + start +
		                    ", interval: " + recurWithout.getRecurrencePattern().getPeriod() +
		                    ", DayOfWeek: " + ewsDay +
		                    ", DayOfWeekIndex: " + dayIndex +
		                    ", Occurrences: " + occ +
		                    ", EndDate: " + recurWithout.getRecurrencePattern().getEndDate());

		            
		        }
		        
		        else if (mapiCalendarEventRecurrence.getRecurrencePattern().getPatternType() == 3) {
		        	Recurrence.YearlyPattern yearlyPattern = new Recurrence.YearlyPattern(
		        			recurWithout.getRecurrencePattern().getStartDate(),
		                     Month.January,
		                     1
		                );
		        	if ((int) recurWithout.getRecurrencePattern().getOccurrenceCount() != 0) {
		        		yearlyPattern.setNumberOfOccurrences((int) recurWithout.getRecurrencePattern().getOccurrenceCount());
		        	}
			        appoinment.setRecurrence(yearlyPattern);
		        }
		        else {
		        	
		        	Recurrence.DailyPattern dailyPattern = new Recurrence.DailyPattern();
		        	dailyPattern.setStartDate(recurWithout.getRecurrencePattern().getStartDate());
		        	dailyPattern.setInterval((int)recurWithout.getRecurrencePattern().getPeriod());
		        	if ((int) recurWithout.getRecurrencePattern().getOccurrenceCount() != 0) {
		        		dailyPattern.setEndDate(recurWithout.getRecurrencePattern().getEndDate());
		        		dailyPattern.setNumberOfOccurrences((int) recurWithout.getRecurrencePattern().getOccurrenceCount());
		        	}
			        appoinment.setRecurrence(dailyPattern);		            
		        }
		    }
		
		} catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
			e.printStackTrace();
		}
        // All-day flag and new time proposals
		appoinment.setIsAllDayEvent(mapiCalendar.isAllDay());
		appoinment.setAllowNewTimeProposal(mapiCalendar.getAppointmentCounterProposal());
		
			if (MainFrame.withoutAtt.isSelected()) {
				mapiCalendar.getAttachments().clear();
			}
	         //For addind the attachment
		      MapiAttachmentCollection mapiAttachmeentCollection = mapiCalendar.getAttachments();
		      File file = new File(System.getProperty("java.io.tmpdir") + File.separator + "Tenate_to_tenate_office_temp_Files");
		      file.mkdir();
		      for (MapiAttachment attachment : mapiAttachmeentCollection) {
		    	  
		    	  String attachmentName = new File(removeIllegalCharsAndlength(nameForAttachment(String.valueOf(attachment.getFileName())))).getName();
		    	  if (attachmentName.trim().isEmpty() || attachmentName.equals(".") || attachmentName.equals("..")) {
		    		  attachmentName = "NA";
		    	  }
		    	  try (FileOutputStream out = new FileOutputStream(new File(file.getAbsolutePath() + File.separator + attachmentName))) {
		    		  attachment.save(out);
		    	  }
		    	  appoinment.getAttachments().addFileAttachment((file.getAbsolutePath() + File.separator + attachmentName));
		      }
		      
		      System.out.println(3);
		      
		      try {
			  // add category in appointment
			  StringList stringList = new StringList();
		      
		      String[] categori = mapiCalendar.getCategories();
		      
		      for (String cataeg : categori) {
		    	 
				stringList.add(cataeg);
			}
		     
		     appoinment.setCategories(stringList);
		      
		      
		      }catch (Exception e) {
		    	  MainFrame.logger.log(Level.SEVERE, "Error", e);
				}
		       //For adding the attendees
		        MapiCalendarAttendees attendee = mapiCalendar.getAttendees();
		        MapiRecipientCollection attendeeRecipent = attendee.getAppointmentRecipients();
		        if(attendeeRecipent.size()>=1)
		        {
		        	boolean meeting = true;
			        for (MapiRecipient attendeId : attendeeRecipent) {
			        	try {
			        		if(attendeeRecipent.size() == 1 && mapiCalendar.getOrganizer().getDisplayName().equals(attendeId.getDisplayName())) {
				        		meeting = false;
				        		continue;
			        		}
			        		
			        		if(attendeId.getEmailAddress() == null  || attendeId.getEmailAddress().contains("Administrative Group")) {
			        			meeting = false;
			        		}
			        		
			        		else
			        			meeting = true;
			        		
				        		if(attendeId.getRecipientType() == 2)
				        			appoinment.getOptionalAttendees().add(attendeId.getEmailAddress());
				        		else
				        			appoinment.getRequiredAttendees().add(attendeId.getEmailAddress());
				        	 	
					     }catch(Error ex) {
							MainFrame.logger.log(Level.SEVERE, "Error", ex);
						}
			        	
			        }	
		        }
		        
		 appoinment.save(WellKnownFolderName.Calendar, SendInvitationsMode.SendToNone);
    }

	private static void postEvent(Event eventOut) {
	    try {
	        System.out.println("Posting Event: " + 
	            (eventOut.getSummary() != null ? eventOut.getSummary() : "N/A") +
	            ", Start: " + (eventOut.getStart() != null ? eventOut.getStart().getDateTime() : "N/A") +
	            ", End: " + (eventOut.getEnd() != null ? eventOut.getEnd().getDateTime() : "N/A"));

	       
	        if (eventOut.getAttendees() != null) {
	        	eventOut.setAttendees(
	        	        eventOut.getAttendees().stream()
	        	                .filter(a -> a.getEmail() != null && !a.getEmail().trim().isEmpty())
	        	                .collect(Collectors.toList())
	        	    );
	            if (eventOut.getAttendees().isEmpty()) {
	                eventOut.setAttendees(null);
	            }
	        }


	        if (eventOut.getOrganizer() != null &&
	            (eventOut.getOrganizer().getEmail() == null || eventOut.getOrganizer().getEmail().isEmpty())) {
	            eventOut.setOrganizer(null);
	        }

	        MainFrame.calenderServiceOut.events().insert(MainFrame.calenderId, eventOut).execute();

	        System.out.println("Event posted successfully: " + (eventOut.getSummary() != null ? eventOut.getSummary() : "N/A"));

	    } catch (IOException e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	    	
	        System.err.println("IOException while posting event: " + (eventOut.getSummary() != null ? eventOut.getSummary() : "N/A"));
	        e.printStackTrace();
	        
	        String msg = e.getMessage();
	        if (msg != null && msg.contains("The user must be signed up for Google Calendar")) {
	        	return;
			}
	        
	        if (msg != null &&
	           (msg.contains("www.googleapis.com")
	                || msg.contains("oauth2.googleapis.com")
	                || msg.contains("No route to host")
	                || msg.contains("Failed to refresh access token")
	                || msg.contains("Connection reset")
	                || msg.contains("Software caused connection abort"))) {

	            // Refresh credentials and retry once
	            MainFrame.googleRefresh();
	            try {
	                MainFrame.calenderServiceOut.events().insert(MainFrame.calenderId, eventOut).execute();
	            } catch (IOException e1) {
	                MainFrame.logger.log(Level.SEVERE, e1.getMessage());
	            }

	        } else {
	            MainFrame.logger.log(Level.SEVERE, msg);
	        }
	    }

	    catch (Exception | Error e) {
	        System.err.println("Unexpected error while posting event: " + (eventOut.getSummary() != null ? eventOut.getSummary() : "N/A"));
	        e.printStackTrace();
	    }
	}
	
	public static Event AppointmentToEvent(MapiMessage message, Appointment appointment) {
	    MapiCalendar calendar = (MapiCalendar) message.toMapiMessageItem();
	    Event event = new Event();

	    // Basic fields
	    if (calendar.getSubject() != null) {
	        event.setSummary(calendar.getSubject());
	    }
	    if (calendar.getBodyHtml() != null) {
	        event.setDescription(calendar.getBodyHtml());
	    }
	    if (calendar.getLocation() != null) {
	        event.setLocation(calendar.getLocation());
	    }

	    
	    //Time Zone
	    TimeZone localTZ = null;
	    Object tzObj = appointment.getStartTimeZone();

	    if (tzObj instanceof TimeZone) {
	        localTZ = (TimeZone) tzObj;
	    } else if (tzObj instanceof String) {
	        localTZ = TimeZone.getTimeZone((String) tzObj);
	    }

	    if (localTZ == null) {
	        localTZ = TimeZone.getDefault();
	    }
	    
	    // Format start and end dates with fallback timezone
	    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	    dateFormat.setTimeZone(localTZ);

	    DateTime startDateTime = new DateTime(calendar.getStartDate());
	    DateTime endDateTime = new DateTime(calendar.getEndDate());

	    EventDateTime start = new EventDateTime()
	            .setDateTime(startDateTime)
	            .setTimeZone(localTZ.getID());

	    EventDateTime end = new EventDateTime()
	            .setDateTime(endDateTime)
	            .setTimeZone(localTZ.getID());

	    try {
			event.setStart(start);
		} catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
			e.printStackTrace();
		}
	    
	    try {
		    event.setEnd(end);
		} catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
		    e.printStackTrace();
		}

	   
	    // Attendees
	    if (calendar.getAttendees() != null) {
	        List<EventAttendee> attendees = new ArrayList<>();
	        calendar.getAttendees().getAppointmentRecipients().forEach(attendee -> {
	            EventAttendee eventAttendee = new EventAttendee()
	                    .setEmail(attendee.getEmailAddress());
	            attendees.add(eventAttendee);
	        });
	        event.setAttendees(attendees);
	    }
	    
	    // Recurrence
	    if (calendar.getRecurrence() != null && calendar.getRecurrence().getRecurrencePattern() != null) {
	        
	        String rrule = convertToICalendarFormat(calendar.getRecurrence().getRecurrencePattern(),appointment);

	        if (rrule.endsWith(";")) {
	            rrule = rrule.substring(0, rrule.length() - 1);
	        }

	        if (!rrule.isEmpty()) {
	            event.setRecurrence(java.util.List.of(rrule));
	        }
	    }
	    
	    
	    // Reminders
	    if (appointment.getReminders() != null) {
	        Event.Reminders reminders = new Event.Reminders();
	        List<EventReminder> eventReminders = new ArrayList<>();

	        AppointmentReminderCollection reminderCollection = appointment.getReminders();
	        for (AppointmentReminder reminder : reminderCollection) {
	            EventReminder eventReminder = new EventReminder();

	            if (reminder.getDuration() != null) {
	                eventReminder.setMethod("popup");
	                long dur = reminder.getDuration().getDuration();
	                eventReminder.setMinutes((int)(dur/(60.0*1000)));
	                eventReminders.add(eventReminder);
	            }
	        }

	        reminders.setUseDefault(eventReminders.isEmpty());
	        reminders.setOverrides(eventReminders);
	        event.setReminders(reminders);
	    }

	    // Organizer
	    if (calendar.getOrganizer() != null) {
	        Event.Organizer organizer = new Event.Organizer()
	                .setEmail(calendar.getOrganizer().getEmailAddress())
	                .setDisplayName(calendar.getOrganizer().getDisplayName());
	        event.setOrganizer(organizer);
	    }

	    if (MainFrame.withoutAtt.isSelected()) {
	        calendar.getAttachments().clear();
	    }
	    
	    // Attachments
	    if (calendar.getAttachments() != null) {
	        List<EventAttachment> attachments = new ArrayList<>();
	        calendar.getAttachments().forEach(attachment -> {
	            EventAttachment eventAttachment = new EventAttachment()
	                    .setFileUrl(attachment.getFileName())
	                    .setMimeType(attachment.getMimeTag());
	            attachments.add(eventAttachment);
	        });
	        event.setAttachments(attachments);
	    }

	    // Visibility
	    if (appointment.getAppointmentClass() == 1) {
	        event.setVisibility("private");
	    } else if (appointment.getAppointmentClass() == -1) {
	        event.setVisibility("default");
	    } else {
	        event.setVisibility("public");
	    }

	    return event;
	}

	private static String convertToICalendarFormat(MapiCalendarRecurrencePattern pattern, Appointment appointment) {
		StringBuilder rrule = new StringBuilder("RRULE:");

		if (pattern.getPatternType() > 0) {

			if(pattern.getPatternType() == 0) {
				rrule.append("FREQ=DAILY;");
			}

			else if(pattern.getPatternType() == 1) {
				rrule.append("FREQ=WEEKLY;");
			}

			else if (pattern.getPatternType() == 2 && pattern.getPeriod() >= 12) {
				rrule.append("FREQ=YEARLY;");
			} 

			else {
				rrule.append("FREQ=MONTHLY;");
			}
		}

		System.out.println(pattern.getPatternType());

		RecurrencePattern recpat = appointment.getRecurrence();

		// Interval
		if (recpat.getInterval() > 0) {
			rrule.append("INTERVAL=").append(recpat.getInterval()).append(";");
		}

		// COUNT (occurrences)
		if (pattern.getOccurrenceCount() > 0) {
			rrule.append("COUNT=").append(pattern.getOccurrenceCount()).append(";");
		}

		boolean isNthWeekday = false;

		// WEEKLY logic
		if (pattern.getPatternType() == 1) {

			List<String> days = new ArrayList<>();

			if (pattern instanceof MapiCalendarWeeklyRecurrencePattern) {
				MapiCalendarWeeklyRecurrencePattern weeklyPattern = 
						(MapiCalendarWeeklyRecurrencePattern) pattern;

				// Day bitmask: 1 = Sunday, 2 = Monday ... 0x40 = Saturday
				int dayOfWeekMask = weeklyPattern.getDayOfWeek(); 

				if ((dayOfWeekMask & 2) != 0) days.add("MO");
				if ((dayOfWeekMask & 4) != 0) days.add("TU");
				if ((dayOfWeekMask & 8) != 0) days.add("WE");
				if ((dayOfWeekMask & 0x10) != 0) days.add("TH");
				if ((dayOfWeekMask & 0x20) != 0) days.add("FR");
				if ((dayOfWeekMask & 0x40) != 0) days.add("SA");
				if ((dayOfWeekMask & 1) != 0) days.add("SU");
			}

			if (!days.isEmpty()) {
				rrule.append("BYDAY=").append(String.join(",", days)).append(";");
			}

			// WKST (week start day)
			String wkst = "SU"; // default
			if (pattern.getWeekStartDay() == 1) {
				wkst = "MO"; // Monday
			}
			rrule.append("WKST=").append(wkst).append(";");

			if (rrule.charAt(rrule.length() - 1) == ';') {
				rrule.setLength(rrule.length() - 1);
			}

			return rrule.toString();
		}

		// MONTHLY logic
		if (pattern instanceof MapiCalendarMonthlyRecurrencePattern) {

			MapiCalendarMonthlyRecurrencePattern monthlyPattern = (MapiCalendarMonthlyRecurrencePattern) pattern;

			Date start = pattern.getStartDate();
			if (start != null) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(start);

				// Check if using DayOfWeek or DayOfMonth 
				boolean hasDayOfWeek = monthlyPattern.getDayOfWeek() != 0; 

				if (hasDayOfWeek) {

					int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
					int nth = ((dayOfMonth - 1) / 7) + 1;

					int dayMask = monthlyPattern.getDayOfWeek(); // bitmask

					String weekday = "";
					if ((dayMask & 2) != 0) weekday = "MO";
					else if ((dayMask & 4) != 0) weekday = "TU";
					else if ((dayMask & 8) != 0) weekday = "WE";
					else if ((dayMask & 0x10) != 0) weekday = "TH";
					else if ((dayMask & 0x20) != 0) weekday = "FR";
					else if ((dayMask & 0x40) != 0) weekday = "SA";
					else if ((dayMask & 1) != 0) weekday = "SU";

					rrule.append("BYDAY=").append(nth).append(weekday).append(";");
					isNthWeekday = true;
				} else {
					int day = cal.get(Calendar.DAY_OF_MONTH);
					rrule.append("BYMONTHDAY=").append(day).append(";");
				}
			}
		}

		else if (pattern.getPatternType() == 2 || pattern.getPatternType() == 3) {

			Date start = pattern.getStartDate();
			if (start != null) {

				Calendar cal = Calendar.getInstance();
				cal.setTime(start);

				int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

				int nth = ((dayOfMonth - 1) / 7) + 1;

				int dayMask = 0;
				if (pattern instanceof MapiCalendarMonthlyRecurrencePattern) {
					dayMask = ((MapiCalendarMonthlyRecurrencePattern) pattern).getDayOfWeek();
				} else if (pattern instanceof MapiCalendarYearlyAndMonthlyRecurrencePattern) {
					dayMask = ((MapiCalendarYearlyAndMonthlyRecurrencePattern) pattern).getDayOfWeek();
				}

				String weekday = "";
				if ((dayMask & 2) != 0) weekday = "MO";
				else if ((dayMask & 4) != 0) weekday = "TU";
				else if ((dayMask & 8) != 0) weekday = "WE";
				else if ((dayMask & 0x10) != 0) weekday = "TH";
				else if ((dayMask & 0x20) != 0) weekday = "FR";
				else if ((dayMask & 0x40) != 0) weekday = "SA";
				else if ((dayMask & 1) != 0) weekday = "SU";

				if (pattern.getPeriod() >= 12) {
					rrule.append("BYMONTH=").append(cal.get(Calendar.MONTH) + 1).append(";");
				}
				if (dayMask != 0) {
					rrule.append("BYDAY=").append(nth).append(weekday).append(";");
				} else {
					rrule.append("BYMONTHDAY=").append(dayOfMonth).append(";");
				}

			}

		}

		if (!isNthWeekday && rrule.indexOf("BYMONTHDAY=") < 0) {
			if (pattern.getPatternType() == 2) {
				if (pattern.getStartDate() != null) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(pattern.getStartDate());
					int day = calendar.get(Calendar.DAY_OF_MONTH);
					rrule.append("BYMONTHDAY=").append(day).append(";");
				}

			}
		}

		 if (pattern.getPatternType() == 0) {
			    rrule.append("FREQ=DAILY;");

			    boolean hasCount = pattern.getOccurrenceCount() > 0;
			    boolean hasUntil = recpat.getEndDate() != null;

			    if (!hasCount && !hasUntil) {
			        // No end given: use a far-future UNTIL
			        rrule.append("UNTIL=99991231T235959Z;");
			    }
			}

		// Remove last semicolon if exists
		if (rrule.charAt(rrule.length() - 1) == ';') {
			rrule.setLength(rrule.length() - 1);
		}

		System.out.println(rrule);

		return rrule.toString();
	}

	private static String removeIllegalCharsAndlength(String strName) {
		
		String strLegalName = strName;
		if(strLegalName.length()>=80)
			strLegalName = strLegalName.substring(0, 80);
		
		strLegalName = strName.replace(":", " ").replace("\\", "").replace("?", "").replace("/", "").replace("|", "");
		
		strLegalName = strLegalName.replace("*", "").replace("<", "").replace(">", "");
		
		strLegalName = strLegalName.replace("\t", "");
			
		strLegalName = strLegalName.replace("\"", "").replace(",", "").replace("\u0001", "");
		
		if(strLegalName.length()>=100)
			strLegalName = strLegalName.substring(0, 100);

		return strLegalName;
	}
	
	public static TimeZoneDefinition timeZone(HashMap<String, TimeZoneDefinition> timeZoneStore, String givenTimeZone)
			throws Exception {

		if (givenTimeZone.contains("Nepal Standard Time")) {

			return timeZoneStore.get("Kathmandu");
		}
		else if (givenTimeZone.contains("Sri Lanka Standard Time")) {
			return timeZoneStore.get("Sri Jayawardenepura");
		 }
		else {
			return timeZoneStore.get(givenTimeZone);
		}
	}

	static String duplicacymapiCal(MapiCalendar calender) {

		String organizerEmail = null;
		String subject = null;
		String startDate = null;
		String endDate = null;
		MessageDigest md = null;

		try {
			MapiElectronicAddress mrc = calender.getOrganizer();

			organizerEmail = mrc.getEmailAddress();
		} catch (Exception ep) {
			MainFrame.logger.log(Level.SEVERE, "Error", ep);
			organizerEmail = "";
		}
		if (organizerEmail == null) {
			organizerEmail = "";
		}

		try {
			subject = calender.getSubject();
		} catch (Exception ep) {
			MainFrame.logger.log(Level.SEVERE, "Error", ep);
			subject = "";
		}
		if (subject == null) {
			subject = "";
		}

		try {
			startDate = calender.getStartDate().toString();

		} catch (Exception ep) {
			MainFrame.logger.log(Level.SEVERE, "Error", ep);
			startDate = "";
		}
		if (startDate == null) {
			startDate = "";
		}

		try {
			endDate = calender.getEndDate().toString();

		} catch (Exception ep) {
			MainFrame.logger.log(Level.SEVERE, "Error", ep);

			endDate = "";
		}
		if (endDate == null) {
			endDate = "";
		}

		String value = subject + startDate + endDate + organizerEmail;
		String input = value.replace(" ", "");
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte[] messageDigest = md.digest(input.getBytes());

		BigInteger no = new BigInteger(1, messageDigest);

		String hashtext = no.toString(16);
		while (hashtext.length() < 32) {
			hashtext = "0" + hashtext;
		}

		return hashtext;
	}

	public static void postAppointment(microsoft.exchange.webservices.data.core.service.item.Appointment appoinment,FolderId folderId) throws Exception {

		appoinment.save(folderId, SendInvitationsMode.SendToNone);

		
	}

	public static String nameForAttachment(String inputString) {

		String regex = "[\\\\/:*?\"<>|]";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(inputString);
		String result = matcher.replaceAll("");
		if(result == null || result.equals("") || result.equals(" ")) {

			result = "NA";
		}		
		System.out.println(result);
		return result;
	}
	
	public static com.aspose.words.Document extractAppointmentFieldsToWord(Appointment appointment) {
	    com.aspose.words.Document doc = null;
	    try {
	        doc = new com.aspose.words.Document();
	    } catch (Exception e1) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e1);
	        e1.printStackTrace();
	    }
	    DocumentBuilder builder = null;
	    MapiCalendar cal = null;
	    try {
	        builder = new DocumentBuilder(doc);
	        builder.getPageSetup().setPaperSize(PaperSize.A4);
	        builder.getPageSetup().setOrientation(Orientation.PORTRAIT);
	        MailMessage mail = new MailMessage();
	        mail.getAlternateViews().addItem(appointment.requestApointment());
	        MapiMessage message = MapiMessage.fromMailMessage(mail);
	        cal = (MapiCalendar) message.toMapiMessageItem();
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	        e.printStackTrace();
	    }

	    builder.setBold(true);
	    builder.write("Appointment Details");
	    builder.writeln();

	    SimpleDateFormat ssdf = new SimpleDateFormat("E MMM dd yyyy h:mm:ss a");

	    Date start = appointment.getStartDate();
	    Date end = appointment.getEndDate();
	    String ianaTz = "";
	    // Convert properly to target timezone
	    try {
	    	
            String tz = appointment.getStartTimeZone(); // "Eastern Standard Time"
            System.out.println("Checking appointment time - " + tz);

            if (tz.contains("/")) {
                // Already IANA like "Asia/Kolkata"
                ianaTz = tz;
            } else {
                // Convert Windows → IANA
                ianaTz = mapWindowsToIana(tz);
                System.out.println("Mapped IANA TZ = " + ianaTz);
            }
            ssdf.setTimeZone(TimeZone.getTimeZone(ianaTz));
            System.out.println("Real Start Time: " + ssdf.format(start));
            System.out.println("Real End Time  : " + ssdf.format(end));
	    	
        } catch (Exception e) {
            
        }

	    String formattedStart = ssdf.format(start);
	    builder.setBold(true);
	    builder.write("Start Date: ");
	    builder.setBold(false);
	    builder.write(formattedStart+" ("+ianaTz+")");
	    builder.writeln();

	    String formattedEnd = ssdf.format(end);
	    builder.setBold(true);
	    builder.write("End Date: ");
	    builder.setBold(false);
	    try {	        
	    	builder.write(formattedEnd + " (" + ianaTz +")");			
		} catch (Exception e) {
		}
	    builder.writeln();

	    Date SDate = appointment.getStartDate();
	    Date EDate = appointment.getEndDate();

	    builder.setBold(true);
	    builder.write("Local Start: ");
	    builder.setBold(false);
	    builder.write(SDate.toString());	    
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Local End: ");
	    builder.setBold(false);
	    builder.write(EDate.toString());	    
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Location: ");
	    builder.setBold(false);
	    try {        
	        builder.write(appointment.getLocation());
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	    }
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Summary / Subject: ");
	    builder.setBold(false);
	    try {	    	
	    	builder.write(appointment.getSummary());
	    } catch (Exception e) {
	    }
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Organizer Display Name: ");
	    builder.setBold(false);
	    try {
	        builder.write(appointment.getOrganizer().getDisplayName());
	    } catch (Exception e) {
	    }
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Organizer Email Address: ");
	    builder.setBold(false);
	    try {	
	        builder.write(appointment.getOrganizer().getAddress());
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	    }
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Attendees: ");
	    builder.setBold(false);
	    try {
	        if (cal.getAttendees() != null) {
	            StringBuilder attendees = new StringBuilder();
	            HashSet<String> set = new HashSet<>();
	            for (MapiRecipient attendee : cal.getAttendees().getAppointmentRecipients()) {
	                if (set.add(attendee.getEmailAddress())) {
	                    attendees.append(attendee.getEmailAddress()).append(";");
	                }
	            }
	            if (attendees != null) {
	                builder.write(attendees.toString());
	            }
	        }
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	        e.printStackTrace();
	    }
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Reminder: ");
	    builder.setBold(false);
	    boolean reminder = appointment.getReminders() != null;
	    builder.write(String.valueOf(reminder));
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Reminder Duration: ");
	    builder.setBold(false);
	    int reminderDuration = 0;
	    try {
	        reminderDuration = (cal.getReminderDelta() != 0) ? cal.getReminderDelta() : 0;
	    } catch (Exception e) {
	        MainFrame.logger.log(Level.SEVERE, "Error", e);
	        e.printStackTrace();
	    }
	    builder.write(String.valueOf(reminderDuration));
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("All Day Event: ");
	    builder.setBold(false);
	    boolean allDayEvent = false;
	    try {
	        allDayEvent = cal.isAllDay();
	    } catch (Exception e) {
	        MainFrame.logger.log(Level.SEVERE, "Error", e);
	        e.printStackTrace();
	    }
	    builder.write(String.valueOf(allDayEvent));
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Sensitivity: ");
	    builder.setBold(false);

	    if (appointment.getAppointmentClass() == 1) {
	        builder.write("private");
	    } else if (appointment.getAppointmentClass() == -1) {
	        builder.write("default");
	    } else {
	        builder.write("public");
	    }
	    builder.writeln();

	    builder.setBold(true);
	    builder.write("Description: ");
	    builder.writeln();
	    try {
	        builder.insertHtml(cal.getBodyHtml());
	    } catch (Exception e1) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e1);
	        e1.printStackTrace();
	    }
	    return doc;
	}
	
	private static String mapWindowsToIana(String windowsTz) {
	    switch (windowsTz) {
	        case "India Standard Time":      return "Asia/Kolkata";
	        case "Central Standard Time":    return "America/Chicago";
	        case "Pacific Standard Time":    return "America/Los_Angeles";
	        case "Eastern Standard Time":    return "America/New_York";
	        case "Arab Standard Time":       return "Asia/Riyadh";
	        case "Bangladesh Standard Time": return "Asia/Dhaka";
	        case "Hawaiian Standard Time":   return "Pacific/Honolulu";
	        default:                         return "UTC";
	    }
	}
	
	private static byte[] inputStreamToBytes(InputStream is) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	    byte[] data = new byte[4096];

	    int nRead;
	    while ((nRead = is.read(data, 0, data.length)) != -1) {
	        buffer.write(data, 0, nRead);
	    }
	    return buffer.toByteArray();
	}

	public static com.aspose.words.Document convertICSToDocument(File icsFile) throws Exception {
	    com.aspose.words.Document doc = new com.aspose.words.Document();
	    
	    try {
	        // Read the content of the ICS file as a string
	        String content = new String(Files.readAllBytes(icsFile.toPath()));
	        
	        // Create a DocumentBuilder using the correct Document class
	        DocumentBuilder builder = new DocumentBuilder(doc);
	        
	        // Write the content of the ICS file to the Word document
	        builder.writeln(content);
	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	        e.printStackTrace();
	    }
	    
	    return doc;
	}
	
	public static void saveMergedICS(String destinationPath) {
	    try {

	        String mergedFilePath = destinationPath + File.separator + "Merged_All_Events.ics";

	        CalendarWriter writer = new CalendarWriter(mergedFilePath);

	        for (Appointment appt : mergedAppointments) {
	            writer.write(appt);
	        }

	        writer.dispose();

	        System.out.println("Successfully created merged ICS file: " + mergedFilePath);

	    } catch (Exception e) {
	    	MainFrame.logger.log(Level.SEVERE, "Error", e);
	        e.printStackTrace();
	        System.out.println("Failed to generate merged ICS!");
	    }
	}

	
	public static int noOfEvents(File icsFilePath)
	{
		int eventCount = 0;    
	    try (BufferedReader br = new BufferedReader(new FileReader(icsFilePath))) {
	        String line;
	        while ((line = br.readLine()) != null) {
	            if (line.equalsIgnoreCase("BEGIN:VEVENT")) {
	                eventCount++;
	            }
	            
	        }   
	    }        
	catch (IOException e) {
	    e.printStackTrace();
	    return 0;
	}
	    return eventCount;
	}
	
	public static String FileNameWithoutExtension(File file) {
		
		String fileNameWithoutExtension = "";
		
		try {
			String fileName = file.getName();
			
			fileNameWithoutExtension = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
			
		}catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
			return "File";
		}
		return fileNameWithoutExtension;
		
	}

	public static boolean checkDateExist(Long emailMilliseconds) {
		for (int k = 0; k < MainFrame.fromListOffice.size(); k++) {
			Calendar calendarstartdate = MainFrame.fromListOffice.get(k);
			calendarstartdate.set(Calendar.HOUR_OF_DAY, 0);
			calendarstartdate.set(Calendar.MINUTE, 0);
			calendarstartdate.set(Calendar.SECOND, 0);

			Calendar calendarenddate = MainFrame.toListOffice.get(k);
			calendarenddate.set(Calendar.HOUR_OF_DAY, 23);
			calendarenddate.set(Calendar.MINUTE, 59);
			calendarenddate.set(Calendar.SECOND, 59);

			Long startDateMillisecond = calendarstartdate.getTimeInMillis();
			Long endateMillisecond = calendarenddate.getTimeInMillis();

			if (emailMilliseconds >= startDateMillisecond && emailMilliseconds <= endateMillisecond) {

				return true;
			}
		}
		return false;
	}

	private static void setProgressBar(int numOfICS) {
		MainFrame.progressBar.setMinimum(0);
	    if (MainFrame.demo) {
	        if (numOfICS > 50) {
	            MainFrame.progressBar.setMaximum(50);
	        } else {
	            MainFrame.progressBar.setMaximum(numOfICS);
	        }
	    } else {
	        MainFrame.progressBar.setMaximum(numOfICS);
	    }
		MainFrame.progressBar.setValue(0);
	}

}
