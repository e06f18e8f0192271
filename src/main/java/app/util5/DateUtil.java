/*
 * Converts compact digit timestamps into display strings and builds month period labels and ranges
 * from the current clock. Each converter parses with a fixed compact pattern (yyyyMMddHHmmss or
 * yyyyMMdd), then renders the Date with a second formatter. Parse failures fall back to an empty
 * string or to the unchanged input, depending on the method. Nothing is shared between calls; each
 * call creates its own Calendar and formatter objects.
 */
package app.util5;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * Expects yyyyMMddHHmmss input and renders it with Korean year, month, day, hour, minute and
	 * second unit labels; a ParseException yields "".
	 */
	public static String formatDateTimeKorean(String dateTime) {
		
		SimpleDateFormat sdf	= null;
		String formatedString	= "";
		
		try {
            sdf	= new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = sdf.parse(dateTime);

			sdf			= new SimpleDateFormat("yyyy년MM월dd일 HH시mm분ss초");
			formatedString	= sdf.format(date);
		} catch(ParseException e) {
			formatedString		= "";
		}
		
		return formatedString;
	}
	
	/**
	 * Date-only counterpart of formatDateTimeKorean: yyyyMMdd in, Korean year/month/day labels
	 * out, and "" when parsing fails.
	 */
	public static String formatDateKorean(String dateTime) {
		
		SimpleDateFormat sdf	= null;
		String formatedString	= "";
		
		try {
			sdf			= new SimpleDateFormat("yyyyMMdd");
			Date date	= sdf.parse(dateTime);
			
			sdf			= new SimpleDateFormat("yyyy년MM월dd일");
			formatedString	= sdf.format(date);
		} catch(ParseException e) {
			formatedString		= "";
		}
		
		return formatedString;
	}
	
	/**
	 * 월 단위 기간 획득
	 * @param now
	 * @param monthInterval
	 * @param date_type
	 * @return
	 */
	public static String getMonthPeriodLabel(boolean now, int monthInterval, String date_type) {
		
		String periodCharacters	= "";
		Calendar cal			= Calendar.getInstance();
		Calendar cal2			= Calendar.getInstance();

		DateFormat dateFormat;
		String dateString;
		// When now is true the result is a dotted day range; when false it is only a year-month
		// label for the shifted month.
		if(now) {
			cal.setTime(new Date());
			cal.add(Calendar.MONTH, monthInterval);
			// With monthInterval -1, cal moves to the previous month, then to that month's first
			// day.
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
			
			cal2.setTime(new Date());
			cal2.add(Calendar.MONTH, monthInterval);
			// cal2 gets the same month shift, then takes the last day of cal's month (for example
			// 28 or 29 in February), so both ends fall in the same month.
			cal2.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

			dateFormat			= new SimpleDateFormat("yyyy.MM.dd");

            // "Another_Month" spans the whole shifted month; any other value ends the range at
            // today. date_type must be non-null, since equals is called on it.
            if(date_type.equals("Another_Month")){
                dateString = dateFormat.format(cal.getTime());
                dateString += " ~ ";
                dateString += dateFormat.format(cal2.getTime());
            }
            else{
                dateString = dateFormat.format(cal.getTime());
                dateString += " ~ ";
                dateString += dateFormat.format(new Date());
            }

			periodCharacters	= dateString;
		} else {
			// This branch ignores date_type and produces only the year and month, with Korean unit
			// labels.
			dateFormat			= new SimpleDateFormat("yyyy년 MM월");
			
			cal.setTime(new Date());
			cal.add(Calendar.MONTH, monthInterval);
			dateString			= dateFormat.format(cal.getTime());
			periodCharacters	= dateString;
		}
		
		return periodCharacters;
	}
	
	/**
	 * 월 단위 기간 획득
	 * @param monthInterval
	 * @param date_type
	 * @return
	 */
	public static String[] getMonthRange(int monthInterval, String date_type) {
		// Same month arithmetic as getMonthPeriodLabel with now true, but returns [start, end] as
		// yyyyMMdd strings instead of one dotted label.
		String[] periodCharacters	= new String[2];
		Calendar cal				= Calendar.getInstance();
		Calendar cal2				= Calendar.getInstance();
		DateFormat dateFormat;

		cal.setTime(new Date());
		cal.add(Calendar.MONTH, monthInterval);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
		
		cal2.setTime(new Date());
		cal2.add(Calendar.MONTH, monthInterval);
		cal2.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

		dateFormat					= new SimpleDateFormat("yyyyMMdd");

		if(date_type.equals("Another_Month")){
			periodCharacters[0]		= dateFormat.format(cal.getTime());
			periodCharacters[1]		= dateFormat.format(cal2.getTime());
		}
		else{
			periodCharacters[0]		= dateFormat.format(cal.getTime());
			periodCharacters[1]		= dateFormat.format(new Date());
		}
		
		return periodCharacters;
	}
	
	/**
	 * Unlike the Korean formatters, a parse failure returns the input unchanged rather than "".
	 */
	public static String formatCompactDateTime(String dateTime) {
		
		SimpleDateFormat sdf	= null;
		String formatedString	= dateTime;
		
		sdf						= new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			Date date			= sdf.parse(dateTime);
			sdf					= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formatedString		= sdf.format(date);
		} catch(ParseException e) {
			
		}
		
		return formatedString;
	}
	
	/**
	 * An invalid pattern makes SimpleDateFormat throw IllegalArgumentException, which is not
	 * caught here; only ParseException falls back to the input.
	 */
	public static String formatDateTime(String dateTime, String pattern) {
        
        SimpleDateFormat sdf    = null;
        String formatedString   = dateTime;
        
        sdf                     = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            Date date           = sdf.parse(dateTime);
            sdf                 = new SimpleDateFormat(pattern);
            formatedString      = sdf.format(date);
        } catch(ParseException e) {
            
        }
        
        return formatedString;
    }
	
	public static String getCurrentDateTime() {
		return DateUtil.formatNow("yyyyMMddHHmmss");
	}
	
	public static String getCurrentDateTimeMillis() {
        // Appends milliseconds, giving 17 digits instead of the 14 from getCurrentDateTime.
        return DateUtil.formatNow("yyyyMMddHHmmssSSS");
    }
	
	public static String formatNow(String pattern) {
		Calendar cal	= Calendar.getInstance();
		Date now		= cal.getTime();
		// The Korean locale only affects text fields such as month names or the am/pm marker; pure
		// digit patterns come out the same.
		SimpleDateFormat sdfNow = new SimpleDateFormat(pattern, Locale.KOREAN);
		
		return sdfNow.format(now);
	}

    @SuppressLint("SimpleDateFormat")
    public static String addDays(String dateString, int days) {
        try {
            Calendar c          = Calendar.getInstance();
            // Calendar.add carries across month and year boundaries, so adding 1 to a month's last
            // day gives the next month's first day; an unparsable input yields "".
            c.setTime(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(dateString));
            c.add(Calendar.DATE, days);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            return sdf.format(c.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatTimestampForDisplay(String timestamp)
    {
        // java.text.SimpleDateFormat
        //  y : year
        //  M : month
        //  d : day in month
        //  H : hour in day (0-23)
        //  h : hour in am/pm (1-12)
        //  m : minute in hour
        //  s : second in minute
        //  S : millisecond
        //  z : general time zone
        //  a : am/pm marker

        try {

            int previousUtcLength = 10;

            if (timestamp.length() > 12)
            {
                // Inputs longer than 12 characters are cut to their first 13 (10 + 3) characters
                // before parsing.
                timestamp = timestamp.substring(0, previousUtcLength + 3);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            Date date = (Date) sdf.parse(timestamp);

            // applyPattern reuses the parser as the formatter; with Locale.US the marker prints AM
            // or PM beside a 12-hour clock.
            sdf.applyPattern("yyyy.MM.dd aaa hh:mm");

            String output = sdf.format(date);

            return output;

        } catch (ParseException e) {
            // Returns the timestamp as it stands here, which may already be truncated.
            return timestamp;
        }
    }

	
}
