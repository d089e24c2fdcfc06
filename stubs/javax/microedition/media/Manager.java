/*
 * Stand-in for the phone's media Manager, put ahead of the emulator's own, which has no AMR
 * decoder. Only the member Eqra calls; it hands AMR streams to AmrPlayer.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public final class Manager {

    public static Player createPlayer(InputStream stream, String type)
            throws IOException, MediaException {
        if (stream == null || !"audio/amr".equals(type)) {
            throw new MediaException("cannot play " + type);
        }
        return new AmrPlayer(stream);
    }
}
