/*
 * Scans the device's external image media store and builds a flat image list and per-bucket
 * albums, each image carrying its thumbnail path when one exists. One lazily created instance
 * keeps a thumbnail map, an album map and an image list between calls, and the public getters
 * reload these only on request or while they are empty. Both loaders refresh the thumbnail map
 * first, then walk image rows newest-modified first, skipping rows whose file path is empty or no
 * longer on disk. getAlbums returns an extra album with id 0 holding the getImages list ahead of
 * the bucket albums, all sorted by image count, largest first.
 */
package app.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talmedex.base.utils.ApplicationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log2.LogUtils;
import model.Album;
import model.ImageItem;

public class GalleryScanner {
    /**
     * Set on the first getInstance call and handed back by every later call.
     */
    public static GalleryScanner instance;
    private ContentResolver resolver;
    /**
     * Thumbnail file path keyed by image id; both loaders read it so each item gets its thumbnail
     * by id.
     */
    private Map<Integer, String> thumbnails = new HashMap<>();
    /**
     * Albums keyed by bucket id, rebuilt from scratch by loadAlbums.
     */
    private Map<Integer, Album> albums = new HashMap<>();
    /**
     * getImages returns this list object itself, so a later reload clears and refills the same
     * list a caller may still hold.
     */
    private List<ImageItem> images = new ArrayList<>();

    /**
     * The context is used only when the instance is first created; later calls ignore their
     * argument.
     */
    public static GalleryScanner getInstance(Context context) {
        if (instance == null) {
            instance = new GalleryScanner(context);
        }
        return instance;
    }

    private GalleryScanner(Context context) {
        resolver = context.getContentResolver();
    }

    private void loadImages() {
        images.clear();
        // Thumbnails are loaded before the image rows so each item can look up its thumbnail as it
        // is built.
        loadThumbnails();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Ordering by DATE_MODIFIED descending puts the most recently modified images first, and
        // items are appended in that order.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor or an empty result leaves the list empty.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int path = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int size = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            int albumName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            do {
                int imageId = cursor.getInt(id);
                String imagePath = cursor.getString(path);
                int imageSize = cursor.getInt(size);
                cursor.getString(albumName);

                // Rows whose path is empty or whose file is missing are dropped, so every item
                // points at a file present on disk.
                if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                    ImageItem item = new ImageItem(imageId);
                    item.setPath(imagePath);
                    item.setSize(imageSize);
                    // Images with no thumbnail row get a null thumbnail.
                    item.setThumbnail(thumbnails.get(imageId));
                    images.add(item);
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Fills the image-id to thumbnail-path map; when two rows share an image id, the later row's
     * path wins, and an exception is logged and leaves whatever entries were read before it.
     */
    private void loadThumbnails() {
        thumbnails.clear();
        String[] projection = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        try {
            Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
                int imageId = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int dataId = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

                do {
                    cursor.getInt(id);
                    int thumbnailImageId = cursor.getInt(imageId);
                    String path = cursor.getString(dataId);

                    thumbnails.put(thumbnailImageId, path);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }
    }

    /**
     * Groups the same image rows by BUCKET_ID; an album is created the first time its bucket id is
     * seen and each surviving row's image is appended to it in newest-first order.
     */
    private void loadAlbums() {
        albums.clear();
        loadThumbnails();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int path = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int size = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int albumName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            do {
                int imageId = cursor.getInt(id);
                String imagePath = cursor.getString(path);
                int imageSize = cursor.getInt(size);
                int albumId = cursor.getInt(bucketId);
                String albumName2 = cursor.getString(albumName);
                if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                    if (!albums.containsKey(albumId)) {
                        Album album = new Album(albumId);
                        albums.put(albumId, album);
                    }
                    Album album = albums.get(albumId);
                    if (album != null) {
                        // The name is set on every row, so the album ends with the display name of
                        // its last row.
                        album.setName(albumName2);
                        ImageItem item = new ImageItem(imageId);
                        item.setPath(imagePath);
                        item.setSize(imageSize);
                        item.setThumbnail(thumbnails.get(imageId));
                        album.getImages().add(item);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    public List<Album> getAlbums(boolean rescan) {
        // Albums reload when rescan is set or none are cached.
        if (rescan || albums.size() <= 0) {
            loadAlbums();
        }
        // The same rescan flag is passed on, so one rescan call refreshes both albums and images.
        List<ImageItem> unallocated = getImages(rescan);
        List<Album> list = new ArrayList<>(unallocated.size() + 1);
        Album album = new Album(0);
        album.setName(ApplicationUtils.getInstance().getApplication().getString(2131755057));
        album.setImages(unallocated);
        // The id-0 album is added before the bucket albums so it stays ahead of any bucket with
        // the same image count.
        list.add(album);
        list.addAll(albums.values());
        // Collections.sort is stable, so albums with equal counts keep their insertion order.
        Collections.sort(list, new AlbumComparator());
        return list;
    }

    public List<ImageItem> getImages(boolean rescan) {
        String state = Environment.getExternalStorageState();
        // Images reload only while external storage reports MEDIA_MOUNTED; otherwise the cached
        // list is returned as is, possibly empty.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (rescan || images.size() <= 0) {
                loadImages();
            }
        }
        return images;
    }

    /**
     * Sorts by image count, largest first: counts 12 and 5 give -1, so the 12-image album comes
     * first; a null on either side compares as equal.
     */
    private class AlbumComparator implements Comparator<Album> {
        @Override
        public int compare(Album lhs, Album rhs) {
            if (lhs != null && rhs != null) {
                if (lhs.getImages().size() > rhs.getImages().size()) {
                    return -1;
                }
                if (lhs.getImages().size() < rhs.getImages().size()) {
                    return 1;
                }
                return 0;
            }
            return 0;
        }
    }
}
