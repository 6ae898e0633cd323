package com.torvalio.sdzh.devrun;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Stands in for the device's media store (authority "media") under Robolectric, which has none:
 * one table of the files the device holds, answering the columns the gallery's loader asks for
 * and opening a file by its content URI. {@link #install} puts a few photos on the device.
 */
public class DeviceMedia extends ContentProvider {
    private static final String CAMERA = "Camera";
    private SQLiteDatabase db;

    /**
     * Registers the media store and writes one photo of each size (pixels, a square of its own
     * colour) into a temporary DCIM/Camera folder; the last one written is the newest.
     */
    public static DeviceMedia install(int... sizes) throws IOException {
        DeviceMedia media = Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        File dir = new File(Files.createTempDirectory("device").toFile(), "DCIM/" + CAMERA);
        dir.mkdirs();
        Color[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE, Color.MAGENTA};
        for (int i = 0; i < sizes.length; i++) {
            media.add(new File(dir, "IMG_" + (i + 1) + ".png"), sizes[i], colours[i % colours.length]);
        }
        return media;
    }

    /** Writes a size x size PNG of one colour and records it as an image in the Camera folder. */
    public File add(File file, int size, Color colour) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, size, size);
        g.dispose();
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
        db.insert("files", null, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0,"
                + " orientation INTEGER DEFAULT 0, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                + " date_added INTEGER)");
        return true;
    }

    /** Every URI of the store (files, images) reads the one table; a trailing number picks a row. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String order, String limit) {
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
