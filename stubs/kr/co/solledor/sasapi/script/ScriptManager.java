package kr.co.solledor.sasapi.script;

/**
 * Stand-in for the vendor scraping engine's script source (kr.co.solledor.sasapi.script.ScriptManager):
 * keeps the script server, app id and mode the engine would fetch its scripts with.
 */
public final class ScriptManager {

    private static ScriptManager instance;

    private final String server;
    private final String appId;
    private final String mode;

    private ScriptManager(String server, String appId, String mode) {
        this.server = server;
        this.appId = appId;
        this.mode = mode;
    }

    public static synchronized void initInstance(String server, String appId, String mode) {
        instance = new ScriptManager(server, appId, mode);
    }
}
