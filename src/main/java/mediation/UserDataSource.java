package mediation;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Set;

/**
 * Objects that implement this interface can be used to describe user information
 */
@Deprecated
public interface UserDataSource {

    /**
     * Tri-state flag values with the same numbers as the TAG constants of MediationConfiguration:
     * 1 true, 0 false, -1 unset.
     */
    int FLAG_TRUE = 1;
    int FLAG_FALSE = 0;
    int FLAG_UNSET = -1;

    /**
     * Return birthday from this request.
     */
    @Deprecated
    @NonNull
    Date getBirthday();

    /**
     * Return mobile application gender from this request.
     */
    @Deprecated
    int getGender();

    /**
     * Return set of keywords from this request.
     */
    @NonNull
    Set<String> getKeywords();

    /**
     * Gets whether the application should declare that it is designed for families.
     */
    @Deprecated
    boolean isDesignedForFamilies();

    int getUnderAgeTag();

    /**
     * Return location of user.
     */
    @NonNull
    Location getLocation();

    /**
     * Return if ad should be received as a test ad.
     */
    boolean isTesting();
}
