/*
 * Compile-time constants describing a release, non-debug build of the local flavor and the ruleset
 * package it targets.
 */
package mitazo;

public final class RulesetBuildConfig {
    public static final boolean debug = false;
    public static final String rulesetPackage = "com.pririnor.welritec.payments.ruleset";
    public static final String buildType = "release";
    public static final String flavor = "local";
    public static final String versionName = "1.23.1";
}
