package app.image;

/**
 * Metadata of a decoded image.
 */
public class ImageMetadata {
}
