package app.certificates;

import checks.ReturnCheck;
import com.google.android.gms.internal.common.zzah;
import androidx.annotation.Keep;

import java.util.HashMap;

@ReturnCheck
@Keep
public class ClientConfigs {
    public static final Allowlist gmsConfig;
    public static final Allowlist vendingConfig;
    public static final HashMap cache;

    static {
        AllowlistBuilder gmsBuilder = new AllowlistBuilder();
        gmsBuilder.setPackageName("com.google.android.gms");
        gmsBuilder.setMinimumStampedVersionNumber(204200000L);
        gmsBuilder.setOrderedTestCerts(zzah.zzm(
                KeyParts.partOne.getBytes(),
                KeyParts.partTwo.getBytes(),
                KeyParts.partThree.getBytes()));
        gmsBuilder.setOrderedProdCerts(zzah.zzm(
                KeyParts.partFour.getBytes(),
                KeyParts.partFive.getBytes(),
                KeyParts.partSix.getBytes()));
        gmsConfig = gmsBuilder.build();

        AllowlistBuilder vendingBuilder = new AllowlistBuilder();
        vendingBuilder.setPackageName("com.android.vending");
        vendingBuilder.setMinimumStampedVersionNumber(82240000L);
        vendingBuilder.setOrderedTestCerts(zzah.zzk(KeyParts.partOne.getBytes()));
        vendingBuilder.setOrderedProdCerts(zzah.zzl(
                KeyParts.partFour.getBytes(),
                KeyParts.partFive.getBytes()));
        vendingConfig = vendingBuilder.build();

        cache = new HashMap();
    }
}
