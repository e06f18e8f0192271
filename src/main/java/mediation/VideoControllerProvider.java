/*
 * Single-method contract for anything that can supply a VideoController.
 */
package mediation;

import app.ads.VideoController;

public interface VideoControllerProvider {
    VideoController getVideoController();
}
