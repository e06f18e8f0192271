package app.card;

import java.util.List;

/**
 * One APDU exchanged by the transit-card service, kept for the APDU log sent to the server: the
 * transaction counter, the direction prefix, the APDU as hex and the time it passed.
 */
public class ApduLogFormatter {

	public String ntEp;

	public String prefix;

	public String hex;

	public String dateTime;

	public ApduLogFormatter(String ntEp, String prefix, String hex, String dateTime) {
		this.ntEp = ntEp;
		this.prefix = prefix;
		this.hex = hex;
		this.dateTime = dateTime;
	}

	/** "dateTime ntEp prefix hex", so a response line ends with its status word. */
	public String format() {
		return dateTime + " " + ntEp + " " + prefix + " " + hex;
	}

	/** One line per APDU in order; an empty or null list gives "". */
	public static String formatLogs(List<ApduLogFormatter> logs) {
		if (logs == null || logs.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (ApduLogFormatter log : logs) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(log.format());
		}
		return sb.toString();
	}
}
