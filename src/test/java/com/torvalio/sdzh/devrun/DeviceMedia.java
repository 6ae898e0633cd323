package com.torvalio.sdzh.devrun;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stands in for the device's media store (authority "media") under Robolectric, which has none:
 * one table of the files the device holds, answering the columns the gallery's loader asks for
 * and opening a file by its content URI. {@link #install} puts a few photos on the device.
 */
public class DeviceMedia extends ContentProvider {
    private static final String CAMERA = "Camera";
    private static final Color[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE, Color.MAGENTA};
    private SQLiteDatabase db;
    private File dir;

    /**
     * Registers the media store with an empty temporary DCIM/Camera folder, then adds one photo of
     * each size, in order: the gallery lists the last one first.
     */
    public static DeviceMedia install(int... sizes) throws IOException {
        DeviceMedia media = Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        media.dir = new File(Files.createTempDirectory("device").toFile(), "DCIM/" + CAMERA);
        media.dir.mkdirs();
        for (int size : sizes) {
            media.add(size);
        }
        return media;
    }

    /**
     * Writes a size x size PNG (of the next colour, grained) into the Camera folder and records it
     * as the newest image.
     */
    public File add(int size) throws IOException {
        long count = DatabaseUtils.queryNumEntries(db, "files");
        File file = new File(dir, "IMG_" + (count + 1) + ".png");
        Color colour = COLOURS[(int) (count % COLOURS.length)];
        // a little grain on the colour keeps the file over the gallery's 1 KB minimum
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Random grain = new Random(size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, colour.getRGB() ^ grain.nextInt(16) * 0x010101);
            }
        }
        ImageIO.write(image, "png", file);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put(MediaStore.MediaColumns.WIDTH, size);
        row.put(MediaStore.MediaColumns.HEIGHT, size);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.BUCKET_ID, (long) file.getParent().hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, CAMERA);
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        long id = db.insert("files", null, row);
        // streams come straight from the file: closing a ParcelFileDescriptor under Robolectric needs
        // java.io opened to it, which the start's JVM does not do
        Shadows.shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new UncheckedIOException(e);
                    }
                });
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0,"
                + " _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /** Every URI of the store (files, images) reads the one table; a trailing number picks a row. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String order, String limit) {
        if (uri.getPathSegments().contains("thumbnails")) {
            return new MatrixCursor(projection); // the device keeps no thumbnails
        }
        String id = uri.getLastPathSegment();
        if (id != null && id.matches("\\d+")) {
            selection = "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
        }
        // the loader's "limit N offset M" may come inside the order or as the SQL-limit argument
        return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(",", projection)) + " FROM files"
                + (selection == null ? "" : " WHERE " + selection)
                + (order == null ? "" : " ORDER BY " + order) + (limit == null ? "" : " LIMIT " + limit), args);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Bundle a = args == null ? Bundle.EMPTY : args;
        return select(uri, projection, a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = select(uri, new String[] {"_data"}, null, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
