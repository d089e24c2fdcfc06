/*
 * Reads the source pixels as ARGB ints and fills each target pixel from the source pixel at the
 * proportionally scaled position, then builds an image that keeps alpha.
 */
import javax.microedition.lcdui.Image;

/**
 * Scales an image to a given size by nearest neighbour, keeping its alpha.
 */
public class ScaleImage {

    public Image Resize(Image src, int width, int height) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] in = new int[srcWidth * srcHeight];
        int[] out = new int[width * height];
        src.getRGB(in, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division floors each source coordinate: shrinking 100 wide to 40, x = 39
                // reads source column 39 * 100 / 40 = 97.
                out[y * width + x] = in[(y * srcHeight / height) * srcWidth + x * srcWidth / width];
            }
        }
        return Image.createRGBImage(out, width, height, true);
    }
}
