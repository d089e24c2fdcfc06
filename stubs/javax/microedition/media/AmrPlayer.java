/*
 * Stand-in for the phone's AMR player. It makes no sound; it reads the AMR-NB file to know its
 * duration (20 ms a frame), goes through the MIDP player states, and while started its media time
 * follows the clock; at the end of the clip it stops by itself.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

class AmrPlayer implements Player {

    /** Bytes that follow a frame's first byte, by the frame type in its bits 3 to 6. */
    private static final int[] FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 6, 5, 5, 0, 0, 0, 0};
    private static final String MAGIC = "#!AMR\n";

    private final long duration;
    private int state = UNREALIZED;
    private long mediaTime;
    private long startedAt;

    AmrPlayer(InputStream in) throws IOException, MediaException {
        for (int i = 0; i < MAGIC.length(); i++) {
            if (in.read() != MAGIC.charAt(i)) {
                throw new MediaException("not an AMR-NB file");
            }
        }
        long frames = 0;
        for (int b = in.read(); b != -1; b = in.read(), frames++) {
            for (int skip = FRAME_BYTES[(b >> 3) & 15]; skip > 0; skip--) {
                in.read();
            }
        }
        in.close();
        duration = frames * 20000;
    }

    public synchronized void realize() throws MediaException {
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public synchronized void prefetch() throws MediaException {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public synchronized void start() throws MediaException {
        prefetch();
        if (state == PREFETCHED && mediaTime < duration) {
            startedAt = System.currentTimeMillis();
            state = STARTED;
        }
    }

    public synchronized void stop() throws MediaException {
        if (getState() == STARTED) {
            mediaTime = getMediaTime();
            state = PREFETCHED;
        }
    }

    public synchronized void deallocate() {
    }

    public synchronized void close() {
        state = CLOSED;
    }

    public synchronized long setMediaTime(long now) throws MediaException {
        mediaTime = Math.max(0, Math.min(now, duration));
        startedAt = System.currentTimeMillis();
        return mediaTime;
    }

    public synchronized long getMediaTime() {
        if (state == STARTED) {
            long now = mediaTime + (System.currentTimeMillis() - startedAt) * 1000;
            if (now < duration) {
                return now;
            }
            mediaTime = duration;
            state = PREFETCHED;
        }
        return mediaTime;
    }

    public synchronized int getState() {
        getMediaTime();
        return state;
    }

    public long getDuration() {
        return duration;
    }

    public String getContentType() {
        return "audio/amr";
    }

    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    public Control[] getControls() {
        return new Control[0];
    }

    public Control getControl(String type) {
        return null;
    }
}
