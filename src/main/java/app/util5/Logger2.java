package app.util5;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 로그 관련 유틸
 */
public class Logger2 {
    public static boolean fileLogEnabled = false;
	// 기본 로그 tag
	public static String TAG = "HCE"; 

    public static boolean loggingEnabled = false;

	/***
	 * 허용 로그 메시지 생성 (시간, 메서드명 포함)
	 * @param message 
	 * @return
	 */
	public static String buildLogMessage(String message){

	    StringBuilder buffer = new StringBuilder();
	    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
	    final StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[4];

        buffer.append( "[ ");
        buffer.append(simpleDate.format(System.currentTimeMillis()));
        buffer.append(" ");
	    buffer.append(stackTrace.getMethodName());
	    buffer.append( "() ]");
	    buffer.append(message);

	    return buffer.toString();
	}
	
	public static void writeLogFile(Context context, String message){
		// 현재는 아무 동작도 하지 않음
	}
	
	/** 
	 * Error 로그
	 * @param message
	 */
	public static void logError( String message ){
		logErrorWithTag( Logger2.TAG, message );
	}
	
	/** 
	 * Error 로그 tag 지정
	 * @param tag
	 * @param message
	 */
	public static void logErrorWithTag( String tag, String message ){
		if( loggingEnabled ){
			Log.e( tag, buildLogMessage(message));

		}
        if(fileLogEnabled) {
            writeLogFile(null, "Save Log : " + buildLogMessage(message));
        }
	}
	
	/**
	 * Debug 로그
	 * @param message
	 */
	public static void logDebug( String message ){
		logDebugWithTag( Logger2.TAG, message );
	}
	
	/**
	 * Debug 로그 + tag 지정
	 * @param tag
	 * @param message
	 */
	public static void logDebugWithTag( String tag, String message ){
		if( loggingEnabled ){
			Log.d( tag, buildLogMessage( message ) );

		}
        if(fileLogEnabled) {
            writeLogFile(null, "Save Log : " + buildLogMessage(message));
        }
	}

	/**
	 * Info 로그
	 * @param message
	 */
	public static void logInfo( String message ){
		logInfoWithTag( Logger2.TAG, message );
	}
	
	/**
	 * Info 로그 + tag 지정
	 * @param tag
	 * @param message
	 */
	public static void logInfoWithTag( String tag, String message ){
		if( loggingEnabled ){
			Log.i( tag, buildLogMessage( message ) );

		}
        if(fileLogEnabled) {
            writeLogFile(null, "Save Log : " + buildLogMessage(message));
        }

	}
	
	/**
	 * Verbose 로그
	 * @param message
	 */
	public static void logVerbose( String message ){
		logVerboseWithTag( Logger2.TAG, message );
	}
	
	/**
	 * Verbose 로그 + tag 지정
	 * @param tag
	 * @param message
	 */
	public static void logVerboseWithTag( String tag, String message ){
		if( loggingEnabled ){
			Log.v( tag, buildLogMessage( message ) );

		}
        if(fileLogEnabled) {
            writeLogFile(null, "Save Log : " + buildLogMessage(message));
        }
	}

	/**
	 * Warning 로그
	 * @param message
	 */
	public static void logWarn( String message ){
		logWarnWithTag( Logger2.TAG, message );
	}
	
	/**
	 * Warning 로그 + tag 지정
	 * @param tag
	 * @param message
	 */
	public static void logWarnWithTag( String tag, String message ){
		if( loggingEnabled ){
			Log.w( tag, buildLogMessage( message ) );
		}
        if(fileLogEnabled) {
            writeLogFile(null, "Save Log : " + buildLogMessage(message));
        }

	}
	
	/** 
	 * Exception 로그
	 * @param exception
	 */
	public static void logException(Exception exception)
	{
		if( loggingEnabled )
		{
			Log.e( TAG, exception.getMessage(), exception );

		}
	}



    /**
     * 로그 활성 비활성화
     * @param flag
     */
    public static void setLoggingEnabled( boolean flag ){
        loggingEnabled = flag;
    }

}
