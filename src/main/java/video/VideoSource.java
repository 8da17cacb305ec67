/*
 * Plain holder for one video address string, with no validation.
 */
package video;

public class VideoSource {
    public String url;
}
