package kr.co.solledor.sasapi.common;

/**
 * Stand-in for the vendor scraping engine's checked exception (kr.co.solledor.sasapi.common.SASException).
 */
public class SASException extends Exception {
    public SASException(String message) {
        super(message);
    }
}
