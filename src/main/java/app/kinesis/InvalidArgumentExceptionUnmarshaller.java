/*
 * Turns a JSON error response whose code is exactly "InvalidArgumentException" into a Kinesis
 * InvalidArgumentException. The superclass builds the exception from the class passed to its
 * constructor, and this subclass only decides the match and sets the error code.
 */
package app.kinesis;

import net.JsonErrorParser;
import app.transform.StandardErrorUnmarshaller;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.kinesis.model.InvalidArgumentException;

public class InvalidArgumentExceptionUnmarshaller extends StandardErrorUnmarshaller {
    public InvalidArgumentExceptionUnmarshaller() {
        super(InvalidArgumentException.class);
    }

    @Override
    public boolean matchesErrorCode(JsonErrorParser.ErrorResponse response) throws Exception {
        // The comparison is exact and case-sensitive, and a null error code throws here.
        return response.getErrorCode().equals("InvalidArgumentException");
    }

    @Override
    public AmazonServiceException createException(JsonErrorParser.ErrorResponse response) throws Exception {
        InvalidArgumentException invalidArgumentException = (InvalidArgumentException) super.createException(response);
        invalidArgumentException.setErrorCode("InvalidArgumentException");
        return invalidArgumentException;
    }
}
