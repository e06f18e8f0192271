/*
 * Reads and writes plain-text log and transaction files in folders under external storage. Each
 * method builds its directory path, creates the directory and file on demand, then opens a writer
 * or reader for a single operation and closes it again. The log and transaction files are appended
 * to, or overwritten, by the write methods and read back line by line, keeping only the last line.
 * I/O errors propagate to the caller as IOException.
 */
package app.util5;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * 파일 관련 utils
 */
public class FileUtil {
	
	/**
	 * Folder used only by appendLineToFile; the other methods build their path from a fixed folder
	 * literal.
	 */
	public static String APP_FOLDER 	= "/TapcoinHCE/";
	
	public static void appendToLog(String crashlog)
        throws IOException
    {
    	
    	File logDir	= new File(Environment.getExternalStorageDirectory() + "/TapcoinHce/" );
    	
    	// mkdirs creates any missing parent directories; its boolean result is not checked.
    	if(!logDir.exists())
    		logDir.mkdirs();
    	
    	File logFile = new File(logDir, "Tapcoin.txt");
    	
    	if (!logFile.exists())
    	{
    	    logFile.createNewFile();
    	}
    	
    	// Checked again after createNewFile, so the write is skipped if the file still does not
    	// exist; FileWriter in append mode adds each entry as a new line.
    	if(logFile.exists())
    	{
	    	BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
	    	buf.append(crashlog);
	    	buf.newLine();
	        buf.flush();
	    	buf.close();
    	}
        
    }  
    
    /**
     * Reads the whole file and keeps only the last line read; an empty file gives "", and a
     * missing file gives "00000000".
     */
    public static String getLastLogLine()
        throws IOException
    {
    	String lastStr 	= "";
    	String line		= "";

    	File logDir	= new File(Environment.getExternalStorageDirectory() + "/TapcoinHce/" );
    	
    	if(!logDir.exists())
    		logDir.mkdirs();
    	
    	File logFile = new File(logDir, "Tapcoin.txt");
    	if(logFile.exists()){
    		BufferedReader br = new BufferedReader(new FileReader(logFile));
    	    while ((line = br.readLine()) != null) {
    	    	lastStr = line;
    	    }    		    		
    	    
    	    br.close();
    	    
    	    return lastStr;
    	}
    	
        return "00000000";
    }
        
    /**
     * Same last-line scan over the transaction file, but a missing file returns "" instead of
     * "00000000".
     */
    public static String getLastTransLine()
            throws IOException
        {
        	String lastStr 	= "";
        	String line		= "";

        	File logDir	= new File(Environment.getExternalStorageDirectory() + "/TapcoinHce/" );
        	
        	if(!logDir.exists())
        		logDir.mkdirs();
        	
        	File logFile = new File(logDir, "TapcoinTrans.txt");
        	if(logFile.exists()){
        		BufferedReader br = new BufferedReader(new FileReader(logFile));
        	    while ((line = br.readLine()) != null) {
        	    	lastStr = line;
        	    }    		    		
        	    
        	    br.close();
        	    
        	    return lastStr;
        	}
        	
            return lastStr;
        }
    
    public static String appendLineToFile(String filename, String crashlog)
            throws IOException
        {
    		// The caller passes a base name; ".txt" is always appended, so "sync" becomes
    		// "sync.txt".
    		filename += ".txt";
        	File logDir	= new File(Environment.getExternalStorageDirectory() + APP_FOLDER );

	        if(!logDir.exists())
	    		logDir.mkdirs();
	    	
	    	File logFile = new File(logDir, filename);
	    	
	    	if (!logFile.exists())
	    	{
	    	    logFile.createNewFile();
	    	}

	    	if(logFile.exists())
	    	{
				BufferedWriter buf = null;
				try {
					// Writes explicitly in UTF-8, whereas FileWriter in the other methods uses the
					// platform default charset; a failure to open is printed and then rethrown.
					buf = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8"));
				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				}
				buf.append(crashlog);
				buf.newLine();
				buf.flush();
				buf.close();
	    	}

    		// Returns the full path of the file written, so the caller can locate it.
    		return logFile.getPath();
        }
    

	public static void appendTestSyncLog(String crashlog)
            throws IOException
	{
		
		File logDir	= new File(Environment.getExternalStorageDirectory() + "/TapcoinHce/" );
		
		if(!logDir.exists())
			logDir.mkdirs();
		
		File logFile = new File(logDir, "TestSync.txt");
		
		if (!logFile.exists())
		{
		    logFile.createNewFile();
		}
		
		if(logFile.exists())
		{
	    	BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
	    	buf.append(crashlog);
	    	buf.newLine();
	        buf.flush();
	    	buf.close();
		}
	    
	} 
	
    public static void overwriteTransactionFile(String crashlog)
            throws IOException
    {
    	
    	File logDir	= new File(Environment.getExternalStorageDirectory() + "/TapcoinHce/" );
    	
    	if(!logDir.exists())
    		logDir.mkdirs();
    	
    	File logFile = new File(logDir, "TapcoinTrans.txt");
    	
    	if (!logFile.exists())
    	{
    	    logFile.createNewFile();		    	    
    	}
    	
    	if(logFile.exists())
    	{
	    	// Append is false, so each call replaces the file's contents, and no newline is added;
	    	// getLastTransLine then returns the last line of this text.
	    	BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, false));
	    	buf.append(crashlog);
	        buf.flush();
	    	buf.close();
    	}
        
    }  
    
    
}
