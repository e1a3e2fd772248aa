/*
 * Keeps an app-private copy and a Room row for each file found in the messaging app's media
 * folders, and flags rows whose source file has gone. initialize picks the package index
 * pathCounter, fills the StoragePaths folder fields, creates the save folders and fixes
 * scanStartTime. It then launches CompareFilesCoroutine and StartWatchingCoroutine on the IO
 * dispatcher. compareFolder handles one type folder: it lists the source through the Storage
 * Access Framework tree from API 30 (java.io.File below that), lets countDeletedFiles flag
 * vanished rows, and hands the listing to processFiles. processFiles calls addSingleFile per file,
 * which copies it, reads duration and author with readMediaMetadata, and inserts or updates the
 * row.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.format.DateUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DeletedMediaCenter {
    /**
     * Both fields refer to the one object, which the static methods also take as an explicit
     * parameter.
     */
    public static final DeletedMediaCenter INSTANCE = new DeletedMediaCenter();
    public static final DeletedMediaCenter instance = INSTANCE;
    /** The home screen's listener: hears the app type when a scan has ended. */
    public static ProgressListener listener;
    /** The media screen's listener: hears of loaded and changed media. */
    public static MediaEventListener mediaListener;
    /**
     * Index into the StoragePaths package and name arrays, and the appType value that
     * countDeletedFiles and DurationUpdateJob match rows on. It is read from
     * StoragePaths.pathCounter when the class loads and read again, range-checked, in initialize.
     */
    public static int pathCounter = StoragePaths.pathCounter;
    /**
     * Epoch millis of the first recorded use, kept under the PREF_FIRST_USE_APP preference; it
     * stays -1 until initialize sets it.
     */
    public static long firstUseTime = -1L;
    // Oldest last-modified time that getList accepts
    public static long scanStartTime;
    /**
     * Watchers set up by an earlier initialize; initialize stops each one and clears the field
     * before watching starts again.
     */
    public static FolderObserverManager fileObservers;
    public static ProgressListener scanCallback;

    /**
     * Lists the files now in folderPath for fileType. Then every matching stored row whose
     * source path is missing from that listing is flagged deleted. Matching rows are received, not
     * deleted, not downloaded, of this type and of the current pathCounter. Nothing happens when
     * folderPath is not an existing directory.
     */
    public static final void countDeletedFiles(DeletedMediaCenter deletedMediaCenter, int fileType, boolean z, String folderPath) {
        ArrayList arrayList;
        File file = new File(folderPath);
        if (file.exists() && file.isDirectory()) {
            // From API 30 the folder is read through the SAF tree URI, below that straight from
            // disk. Both give full paths of the form folderPath + "/" + name, below 30 as
            // File.getAbsolutePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Every fileType except 4 lists with a one-segment URI built from the type's
                // folder name. Only type 4 adds the scanned subfolder as a second segment.
                if (fileType != 1) {
                    if (fileType != 2) {
                        if (fileType != 4) {
                            if (fileType != 8) {
                                if (fileType != 32) {
                                    if (fileType != 64) {
                                        List<CompatFileDataInfo> list = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(fileType, pathCounter)), pathCounter));
                                        // A null listing (no folder access, or no URI could be
                                        // built) leaves arrayList null, which skips all flagging
                                        // below.
                                        if (list != null) {
                                            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                                            for (CompatFileDataInfo compatFileDataInfo : list) {
                                                arrayList.add(compatFileDataInfo.absolutePath);
                                            }
                                        } else {
                                            arrayList = null;
                                        }
                                    } else {
                                        List<CompatFileDataInfo> list2 = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(fileType, pathCounter)), pathCounter));
                                        if (list2 != null) {
                                            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                                            for (CompatFileDataInfo compatFileDataInfo2 : list2) {
                                                arrayList.add(compatFileDataInfo2.absolutePath);
                                            }
                                        } else {
                                            arrayList = null;
                                        }
                                    }
                                } else {
                                    List<CompatFileDataInfo> list3 = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(fileType, pathCounter)), pathCounter));
                                    if (list3 != null) {
                                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                                        for (CompatFileDataInfo compatFileDataInfo3 : list3) {
                                            arrayList.add(compatFileDataInfo3.absolutePath);
                                        }
                                    } else {
                                        arrayList = null;
                                    }
                                }
                            } else {
                                List<CompatFileDataInfo> list4 = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(fileType, pathCounter)), pathCounter));
                                if (list4 != null) {
                                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                                    for (CompatFileDataInfo compatFileDataInfo4 : list4) {
                                        arrayList.add(compatFileDataInfo4.absolutePath);
                                    }
                                } else {
                                    arrayList = null;
                                }
                            }
                        } else {
                            // Voice notes sit in subfolders; the last path segment is the subfolder name
                            String substring = folderPath.substring(folderPath.lastIndexOf("/") + 1);
                            // Example: a folderPath ending in "/S1" gives the segments [type
                            // folder, "S1"], so only that subfolder's children are listed.
                            List<CompatFileDataInfo> list5 = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(ArraysKt.asList(new String[]{PathHelper.getTypeFolderName(fileType, pathCounter), substring}), pathCounter));
                            if (list5 != null) {
                                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                                for (CompatFileDataInfo compatFileDataInfo5 : list5) {
                                    arrayList.add(compatFileDataInfo5.absolutePath);
                                }
                            } else {
                                arrayList = null;
                            }
                        }
                    } else {
                        List<CompatFileDataInfo> list6 = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(fileType, pathCounter)), pathCounter));
                        if (list6 != null) {
                            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list6, 10));
                            for (CompatFileDataInfo compatFileDataInfo6 : list6) {
                                arrayList.add(compatFileDataInfo6.absolutePath);
                            }
                        } else {
                            arrayList = null;
                        }
                    }
                } else {
                    List<CompatFileDataInfo> list7 = deletedMediaCenter.getList(folderPath, deletedMediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(fileType, pathCounter)), pathCounter));
                    if (list7 != null) {
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list7, 10));
                        for (CompatFileDataInfo compatFileDataInfo7 : list7) {
                            arrayList.add(compatFileDataInfo7.absolutePath);
                        }
                    } else {
                        arrayList = null;
                    }
                }
            } else {
                CompatFileDataInfo[] listMediaFiles = deletedMediaCenter.listMediaFiles(folderPath);
                if (listMediaFiles != null) {
                    ArrayList arrayList2 = new ArrayList(listMediaFiles.length);
                    for (CompatFileDataInfo compatFileDataInfo8 : listMediaFiles) {
                        arrayList2.add(compatFileDataInfo8.absolutePath);
                    }
                    arrayList = arrayList2;
                } else {
                    arrayList = null;
                }
            }
            // A null listing flags nothing, but an empty listing marks every matching row deleted.
            if (arrayList != null) {
                MediaDaoImpl chatDao = (MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao();
                int appType = pathCounter;
                // isSent is fixed at 0 in the SQL, while fileType, deleted = 0, downloadSuc = 0
                // and appType = pathCounter are bound below; rows come newest first.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE isSent = 0 AND fileType = ? AND deleted = ? AND downloadSuc = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                        4);
                query.bindLong(1, fileType);
                query.bindLong(2, 0L);
                query.bindLong(3, 0L);
                query.bindLong(4, appType);
                // Room rejects this blocking read inside a suspending transaction; passing false
                // asks DBUtil not to copy the cursor into memory.
                chatDao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(chatDao.database, query, false, null);
                ArrayList<MediaEntity> entities;
                try {
                    // Column indexes are looked up once by name, so a missing column throws before
                    // any row is read.
                    int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int absolutePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "absolutePath");
                    int originAbsPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originAbsPath");
                    int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                    int copiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copied");
                    int downloadSucIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSuc");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int lastModifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime");
                    int fileHashCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileHashCode");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int isSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSent");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
                    int unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
                    int recallTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recallTimeMillis");
                    int avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                    // Each row is rebuilt into a MediaEntity field by field, with the SQLite
                    // integers 0 and 1 turned into booleans.
                    entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MediaEntity entity = new MediaEntity(cursor.getString(fileNameIndex));
                        entity.id = cursor.getLong(idIndex);
                        entity.setAbsolutePath(cursor.getString(absolutePathIndex));
                        entity.setOriginAbsPath(cursor.getString(originAbsPathIndex));
                        entity.fileType = cursor.getInt(fileTypeIndex);
                        entity.duration = cursor.getLong(durationIndex);
                        entity.setAuthor(cursor.getString(authorIndex));
                        entity.copied = cursor.getInt(copiedIndex) != 0;
                        entity.downloadSuc = cursor.getInt(downloadSucIndex) != 0;
                        entity.setMimeType(cursor.getString(mimeTypeIndex));
                        entity.createTime = cursor.getLong(createTimeIndex);
                        entity.lastModifiedTime = cursor.getLong(lastModifiedTimeIndex);
                        entity.fileHashCode = cursor.getInt(fileHashCodeIndex);
                        entity.length = cursor.getLong(lengthIndex);
                        entity.isSent = cursor.getInt(isSentIndex) != 0;
                        entity.deleted = cursor.getInt(deletedIndex) != 0;
                        entity.appType = cursor.getInt(appTypeIndex);
                        entity.unread = cursor.getInt(unreadIndex) != 0;
                        entity.recallTimeMillis = cursor.getLong(recallTimeMillisIndex);
                        entity.setAvatarPath(cursor.getString(avatarPathIndex));
                        entity.setUserName(cursor.getString(userNameIndex));
                        entity.chatId = cursor.getLong(chatIdIndex);
                        entities.add(entity);
                    }
                } finally {
                    // The cursor is closed and the pooled query released even if mapping a row
                    // throws.
                    cursor.close();
                    query.release();
                }
                // Rows are checked and updated one at a time, each with its own updateMedia call.
                for (MediaEntity mediaEntity : entities) {
                    String originAbsPath = mediaEntity.originAbsPath;
                    if (fileType == 4) {
                        // Skip voice notes that are not in the scanned subfolder
                        String substring2 = originAbsPath.substring(0, originAbsPath.lastIndexOf("/"));
                        // Example: originAbsPath "/M/Voice/S1/a.opus" gives "/M/Voice/S1". With
                        // externalStorageRoot prefixed, this equals folderPath only while S1 is
                        // being scanned, so notes in other subfolders are left alone.
                        if (!Intrinsics.areEqual(StoragePaths.externalStorageRoot + substring2, folderPath)) {
                            continue;
                        }
                    }
                    // addSingleFile stored the path with externalStorageRoot removed, so it is put
                    // back before the lookup. Example: root "/storage/emulated/0" and origin
                    // "/M/Images/a.jpg" are looked for as "/storage/emulated/0/M/Images/a.jpg".
                    // The contains check is a linear scan of the listing.
                    if (!arrayList.contains(StoragePaths.externalStorageRoot + mediaEntity.originAbsPath)) {
                        // Only the deleted flag changes here; the app's own copy at absolutePath
                        // is not touched.
                        mediaEntity.deleted = true;
                        ((MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao()).updateMedia(mediaEntity);
                    }
                }
            }
        }
    }

    /**
     * Default-argument entry point. Bit 8 of the mask i2 means isSent was left out and becomes
     * false; otherwise z is passed. Example: i2 = 8 gives false, and i2 = 0 passes z. i is the
     * fileType and str2 the mediaPathRoot.
     */
    public static void processFilesDefault(DeletedMediaCenter deletedMediaCenter, CompatFileDataInfo[] compatFileDataInfoArr, String str, int i, boolean z, String str2, int i2) throws IOException {
        deletedMediaCenter.processFiles(compatFileDataInfoArr, str, i, (i2 & 8) != 0 ? false : z, str2);
    }

    /**
     * Copies the source into file and reports success. From API 30 it needs the document URI: with
     * none it returns false without touching file, otherwise it returns
     * MediaFileUtils.copyStream's result. Below 30 it copies byte by byte from the source File,
     * and the result is whether the source still exists afterwards. A missing source leaves file
     * as it was. An exception while copying is printed and gives false.
     */
    public final boolean copyMediaFile(CompatFileDataInfo compatFileDataInfo, File file) {
        boolean copied = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (compatFileDataInfo.uri != null) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = RecoveryApp.getInstance().getContentResolver().openInputStream(compatFileDataInfo.uri);
                    fileOutputStream = new FileOutputStream(file);
                    copied = MediaFileUtils.copyStream(inputStream, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The two streams are closed in separate tries, so a failure closing one still
                    // lets the other close.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            File file2 = compatFileDataInfo.file;
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                if (file2.exists()) {
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file2));
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    while (true) {
                        int i = bufferedInputStream.read();
                        if (i == -1) {
                            break;
                        }
                        bufferedOutputStream.write(i);
                    }
                }
                copied = file2.exists();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The buffered output is closed, and so flushed, before the input; without
                    // this close the last buffered bytes would not reach file.
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return copied;
    }

    /**
     * Builds a document URI under the tree URI stored in the WA_URI preference: package entry i,
     * app-name entry i, "Media", then each entry of path in order. Example: path ["X", "S1"] ends
     * in .../Media/X/S1. It returns null without folder access, when any appendPath gives null, or
     * when path is empty, since result starts as null.
     */
    public final Uri buildMediaUri(List<String> path, int i) {
        if (!PermissionChecks.hasFolderAccess()) {
            return null;
        }
        Uri uri2 = MediaFileUtils.appendPath(Uri.parse(AppUtils.getStringValue(RecoveryApp.getInstance(), "WA_URI", "")), StoragePaths.whatsappPackages[i]);
        if (uri2 == null) {
            return null;
        }
        Uri uri3 = MediaFileUtils.appendPath(uri2, StoragePaths.whatsappAppNames[i]);
        if (uri3 == null) {
            return null;
        }
        Uri uri4 = MediaFileUtils.appendPath(uri3, "Media");
        if (uri4 == null) {
            return null;
        }
        Iterator<String> it = path.iterator();
        Uri result = null;
        while (it.hasNext()) {
            result = MediaFileUtils.appendPath(uri4, it.next());
            if (result == null) {
                return null;
            }
            uri4 = result;
        }
        return result;
    }

    /**
     * Returns the duration in ms and the author for types 2, 4, 8 and 64; other types get an empty
     * author and the holder's initial duration. From API 30 the data comes from the document URI;
     * below 30 it comes from path, which addSingleFile sets to the saved copy. The retriever is
     * shared across one processFiles call, so setDataSource must succeed before anything is read.
     */
    public final MetadataResult readMediaMetadata(MediaMetadataRetriever mediaMetadataRetriever, int fileType, String path, CompatFileDataInfo compatFileDataInfo, String originAbsPath) {
        DurationHolder durationHolder = new DurationHolder();
        String artist;
        if (fileType == 2 || fileType == 4 || fileType == 8 || fileType == 64) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        ContentResolver contentResolver = RecoveryApp.getInstance().getContentResolver();
                        Uri uri = compatFileDataInfo.uri;
                        ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                        FileDescriptor fileDescriptor;
                        if (parcelFileDescriptorOpenFileDescriptor != null) {
                            fileDescriptor = parcelFileDescriptorOpenFileDescriptor.getFileDescriptor();
                        } else {
                            fileDescriptor = null;
                        }
                        if (fileDescriptor != null) {
                            // The retriever needs the descriptor only while setDataSource runs.
                            try {
                                mediaMetadataRetriever.setDataSource(fileDescriptor);
                            } finally {
                                parcelFileDescriptorOpenFileDescriptor.close();
                            }
                        } else {
                            return new MetadataResult(durationHolder.duration, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The shared retriever still holds the previous file, so nothing is read
                        // from it.
                        return new MetadataResult(durationHolder.duration, "");
                    }
                } else {
                    mediaMetadataRetriever.setDataSource(path);
                }
                // Null duration text gives 0 and empty text gives -1; otherwise the text is
                // parsed, so "4500" gives 4500. Text that is not a number throws into the outer
                // catch, which keeps the holder's current duration and an empty author.
                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (durationText == null) {
                    durationHolder.duration = 0L;
                    // Only type 4 gets the player fallback. The result is still built now with 0;
                    // VideoDurationLoader later fills the same holder, and a positive value
                    // reaches the row through DurationUpdateJob.
                    if (fileType == 4) {
                        // No duration in the metadata: let the player work it out
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoDurationLoader(compatFileDataInfo, durationHolder, originAbsPath, fileType, null));
                    }
                } else {
                    durationHolder.duration = durationText.length() == 0 ? -1L : Long.parseLong(durationText);
                }
                artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR);
                if (artist == null) {
                    artist = "";
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                artist = "";
            }
        } else {
            artist = "";
        }
        // The holder's duration is read once here, and the author is never null on any path.
        return new MetadataResult(durationHolder.duration, artist);
    }

    /**
     * Runs addSingleFile for each file in array order with one shared MediaMetadataRetriever. The
     * retriever is released in finally even when a file throws, and an IOException skips the
     * remaining files.
     */
    public final void processFiles(CompatFileDataInfo[] files, String saveToFolder, int fileType, boolean isSent, String mediaPathRoot) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // App type from the folder name: 1 for "Media4B", 2 for "GBMedia", else 0
        int appType = StringsKt.contains(saveToFolder, "Media4B", false) ? 1 : StringsKt.contains(saveToFolder, "GBMedia", false) ? 2 : 0;
        try {
            for (CompatFileDataInfo compatFileDataInfo : files) {
                INSTANCE.addSingleFile(saveToFolder, fileType, compatFileDataInfo, mediaMetadataRetriever, isSent, appType, mediaPathRoot);
            }
        } finally {
            mediaMetadataRetriever.release();
        }
    }

    /**
     * The scan of one type's folder, as CompareMusicCoroutine does it for audio: rows whose WhatsApp
     * file is gone from sourceDir are flagged deleted, then its files are copied into saveDir and
     * recorded.
     */
    public final void compareFolder(int type, String sourceDir, String saveDir) {
        try {
            CompatFileDataInfo[] files;
            // The listing is taken here, before countDeletedFiles runs; countDeletedFiles lists
            // the folder again for its own check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                List<CompatFileDataInfo> documents = getList(sourceDir, buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(type, pathCounter)), pathCounter));
                files = documents != null ? documents.toArray(new CompatFileDataInfo[0]) : null;
            } else {
                files = listMediaFiles(sourceDir);
            }
            // Flagging runs before copying, so a file new in this pass has no row yet and cannot
            // be flagged in it.
            countDeletedFiles(this, type, false, sourceDir);
            if (files != null) {
                // isSent is false, and externalStorageRoot is stripped from each path to form the
                // originAbsPath key.
                processFiles(files, saveDir, type, false, StoragePaths.externalStorageRoot);
            }
        } catch (Exception e) {
            // Any failure, including an IOException from addSingleFile, is printed and ends only
            // this folder's pass.
            e.printStackTrace();
        }
    }

    /**
     * Sets up paths and times, then starts scanning and watching. Without storage permission it
     * returns early, first telling listener the current pathCounter unless
     * StoragePaths.initStarted is set.
     */
    public final void initialize() {
        // An out-of-range index falls back to 0. Example: with a package array of length 3, a
        // stored 3 becomes 0.
        if ((pathCounter = StoragePaths.pathCounter) >= StoragePaths.whatsappPackages.length) {
            pathCounter = 0;
        }
        if (!PermissionChecks.hasStoragePermission()) {
            if (!StoragePaths.initStarted.get()) {
                ProgressListener mediaEventListener = listener;
                if (mediaEventListener != null) {
                    mediaEventListener.onProgress(pathCounter);
                }
            }
            return;
        }
        // The chosen package's folders become the global StoragePaths values read elsewhere, such
        // as externalStorageRoot in compareFolder and countDeletedFiles.
        PackageInfo packageInfo = PathHelper.getPackageInfo(pathCounter);
        StoragePaths.appRootPath = packageInfo.appRootPath;
        StoragePaths.externalStorageRoot = packageInfo.externalStorageRoot;
        StoragePaths.mediaPath = packageInfo.mediaPath;
        StoragePaths.imagesPath = packageInfo.imagesPath;
        StoragePaths.videoPath = packageInfo.videoPath;
        StoragePaths.audioPath = packageInfo.audioPath;
        StoragePaths.documentsPath = packageInfo.documentsPath;
        StoragePaths.stickersPath = packageInfo.stickersPath;
        StoragePaths.gifsPath = packageInfo.gifsPath;
        StoragePaths.whatsappVoiceNotesDir = packageInfo.voiceNotesPath;
        // Creates the save folders for entries 0, 1 and 2 of the StoragePaths dir arrays whatever
        // pathCounter is. documentsDirs, imagesDirs, videoDirs and audioDirs also get a Sent
        // subfolder.
        for (int i = 0; i < 3; i++) {
            String documentsDir = StoragePaths.documentsDirs[i];
            String documentsSentDir = documentsDir + File.separator + "Sent";
            String imagesDir = StoragePaths.imagesDirs[i];
            String imagesSentDir = imagesDir + File.separator + "Sent";
            String videoDir = StoragePaths.videoDirs[i];
            String videoSentDir = videoDir + File.separator + "Sent";
            String audioDir = StoragePaths.audioDirs[i];
            String audioSentDir = audioDir + File.separator + "Sent";
            String stickersDir = StoragePaths.stickersDirs[i];
            String gifsDir = StoragePaths.gifsDirs[i];
            PathHelper.ensureDir(new File(documentsDir));
            PathHelper.ensureDir(new File(documentsSentDir));
            PathHelper.ensureDir(new File(imagesDir));
            PathHelper.ensureDir(new File(imagesSentDir));
            PathHelper.ensureDir(new File(videoDir));
            PathHelper.ensureDir(new File(videoSentDir));
            PathHelper.ensureDir(new File(audioDir));
            PathHelper.ensureDir(new File(audioSentDir));
            PathHelper.ensureDir(new File(stickersDir));
            PathHelper.ensureDir(new File(gifsDir));
        }
        Context context = RecoveryApp.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        long storedFirstUse;
        // The first run stores the current time; later runs reuse the stored value.
        if (sharedPreferences.contains("PREF_FIRST_USE_APP")) {
            storedFirstUse = sharedPreferences.getLong("PREF_FIRST_USE_APP", -1L);
        } else {
            storedFirstUse = -1L;
        }
        firstUseTime = storedFirstUse;
        if (storedFirstUse == -1L) {
            firstUseTime = System.currentTimeMillis();
            SharedPreferences.Editor editorEdit = AppUtils.getPreferencesEditor(RecoveryApp.getInstance());
            editorEdit.putLong("PREF_FIRST_USE_APP", firstUseTime);
            editorEdit.commit();
        }
        // Example: a first use three days ago gives now minus 24 h, while a first use two hours
        // ago gives that first-use time. getList leaves out files older than this.
        scanStartTime = Math.max(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS, firstUseTime);
        // The scan is launched before the old watchers are stopped, and neither coroutine is
        // waited for here.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CompareFilesCoroutine());
        // Old watchers are stopped one by one and dropped before StartWatchingCoroutine is
        // launched.
        FolderObserverManager multipleFileObserver = fileObservers;
        if (multipleFileObserver != null) {
            Iterator<FileObserver> it = multipleFileObserver.observers.iterator();
            while (it.hasNext()) {
                it.next().stopWatching();
            }
        }
        fileObservers = null;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartWatchingCoroutine(null));
    }

    /**
     * Lists folder str through MediaFileFilters.visibleFilter, recording full path, File, name,
     * last-modified time and length per entry, with no URI. It returns null when str is not an
     * existing directory or listFiles gives null; an empty folder gives an empty array. No
     * scanStartTime cut-off applies here, unlike getList.
     */
    public final CompatFileDataInfo[] listMediaFiles(String str) {
        CompatFileDataInfo[] compatFileDataInfoArr;
        File[] fileArrListFiles;
        File file = new File(str);
        if (!file.exists() || !file.isDirectory() || (fileArrListFiles = file.listFiles(MediaFileFilters.visibleFilter)) == null) {
            compatFileDataInfoArr = null;
        } else {
            ArrayList<CompatFileDataInfo> arrayList = new ArrayList<>(fileArrListFiles.length);
            for (File file2 : fileArrListFiles) {
                String absolutePath = file2.getAbsolutePath();
                String name = file2.getName();
                arrayList.add(new CompatFileDataInfo(absolutePath, null, file2, name, file2.lastModified(), file2.length()));
            }
            compatFileDataInfoArr = arrayList.toArray(new CompatFileDataInfo[0]);
        }
        return compatFileDataInfoArr;
    }

    /**
     * Lists the children of the SAF folder uri as entries with a document URI and no File. It
     * returns null only when uri is null. A null or failed query gives an empty list, and a
     * failure while reading keeps the entries read so far.
     */
    public final List<CompatFileDataInfo> getList(String folderPath, Uri uri) {
        if (uri == null) {
            return null;
        }
        ArrayList<CompatFileDataInfo> list = new ArrayList<>();
        ContentResolver contentResolver = RecoveryApp.getInstance().getContentResolver();
        // A document URI lists its own children; a bare tree URI lists the children of the tree's
        // root.
        Uri childrenUri = DocumentsContract.isDocumentUri(RecoveryApp.getInstance(), uri)
                ? DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
                : DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        Cursor cursor;
        try {
            cursor = contentResolver.query(childrenUri,
                    new String[]{"document_id", "_display_name", "last_modified", "mime_type", "_size"}, null, null,
                    null);
            if (cursor == null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        try {
            try {
                int documentIdIndex = cursor.getColumnIndexOrThrow("document_id");
                int displayNameIndex = cursor.getColumnIndexOrThrow("_display_name");
                int lastModifiedIndex = cursor.getColumnIndexOrThrow("last_modified");
                int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(documentIdIndex);
                    String displayName = cursor.getString(displayNameIndex);
                    long lastModified = cursor.getLong(lastModifiedIndex);
                    long size = cursor.getLong(sizeIndex);
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                    // Skips names containing ".nomedia" or ending in ".hwbk", "Private" or "Sent",
                    // and anything modified before scanStartTime. Example: with scanStartTime
                    // 1000, a file with last_modified 999 is left out.
                    if (!StringsKt.contains(displayName, ".nomedia", false) && !StringsKt.endsWith(displayName, ".hwbk", false)
                            && !StringsKt.endsWith(displayName, "Private", false) && !StringsKt.endsWith(displayName, "Sent", false) && lastModified >= scanStartTime) {
                        // Same folderPath + "/" + name form that countDeletedFiles compares
                        // against.
                        String absolutePath = folderPath + "/" + displayName;
                        list.add(new CompatFileDataInfo(absolutePath, documentUri, null, displayName, lastModified, size));
                    }
                }
            } catch (Throwable t) {
                // On any throw the cursor is closed before rethrowing; the outer catch prints it
                // and the partial list is returned.
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            CloseableKt.closeFinally(cursor, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies one source file into saveToFolder and keeps its row in step. The row key is the
     * source path with every occurrence of mediaPathRoot removed, plus fileType and appType. It
     * returns the new row id or updateMedia's result, or 0 when the row exists, its copy exists
     * and lastModified is unchanged, along with the row.
     */
    public final AddResult addSingleFile(String saveToFolder, int fileType, CompatFileDataInfo fileCompatInfo, MediaMetadataRetriever mediaMetadataRetriever, boolean isSent, int appType, String mediaPathRoot) throws IOException {
        int idValue = 0;
        // Example: "/storage/emulated/0/M/Images/a.jpg" with root "/storage/emulated/0" gives
        // "/M/Images/a.jpg".
        String originAbsPath = StringsKt.replace(fileCompatInfo.absolutePath, mediaPathRoot, "", false);
        MediaEntity mediaEntityFindMedia = ((MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao()).findMedia(originAbsPath, fileType, appType);
        if (mediaEntityFindMedia == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(saveToFolder);
            sb.append(File.separator);
            sb.append(fileCompatInfo.name);
            String string = sb.toString();
            // The empty file is created before copying, so it exists even when the copy fails; the
            // copied field records the outcome.
            File file = new File(string);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            boolean zCopyMediaFile = copyMediaFile(fileCompatInfo, file);
            MediaEntity mediaEntity = new MediaEntity(fileCompatInfo.name);
            mediaEntity.setAbsolutePath(string);
            mediaEntity.setOriginAbsPath(originAbsPath);
            mediaEntity.fileType = fileType;
            // Metadata is read after the copy, because below API 30 it is read from the copy at
            // string.
            MetadataResult metadata = readMediaMetadata(mediaMetadataRetriever, fileType, string, fileCompatInfo, originAbsPath);
            mediaEntity.duration = metadata.duration;
            mediaEntity.setAuthor(metadata.artist);
            mediaEntity.copied = zCopyMediaFile;
            mediaEntity.createTime = System.currentTimeMillis();
            mediaEntity.lastModifiedTime = fileCompatInfo.lastModified;
            mediaEntity.length = fileCompatInfo.length;
            mediaEntity.isSent = isSent;
            mediaEntity.appType = appType;
            mediaEntityFindMedia = mediaEntity;
            // The insert runs in its own transaction, and the returned row id is cast to int for
            // AddResult.
            MediaDaoImpl chatDao = (MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao();
            chatDao.database.assertNotSuspendingTransaction();
            chatDao.database.beginTransaction();
            long insertAndReturnId;
            try {
                insertAndReturnId = chatDao.mediaInsertionAdapter.insertAndReturnId(mediaEntity);
                chatDao.database.setTransactionSuccessful();
            } finally {
                chatDao.database.endTransaction();
            }
            idValue = (int) insertAndReturnId;
        } else {
            // For an existing row, the copy is redone only when it is missing or the source's
            // lastModified has changed.
            File file2 = new File(mediaEntityFindMedia.absolutePath);
            if (!file2.exists()) {
                // A missing copy also gets a fresh createTime, unlike the changed-source case
                // below.
                mediaEntityFindMedia.copied = copyMediaFile(fileCompatInfo, new File(mediaEntityFindMedia.absolutePath));
                mediaEntityFindMedia.createTime = System.currentTimeMillis();
                mediaEntityFindMedia.lastModifiedTime = fileCompatInfo.lastModified;
                MetadataResult metadata2 = readMediaMetadata(mediaMetadataRetriever, fileType, mediaEntityFindMedia.absolutePath, fileCompatInfo, originAbsPath);
                mediaEntityFindMedia.duration = metadata2.duration;
                mediaEntityFindMedia.setAuthor(metadata2.artist);
                idValue = updateMedia(mediaEntityFindMedia);
            } else {
                if (mediaEntityFindMedia.lastModifiedTime != fileCompatInfo.lastModified) {
                    mediaEntityFindMedia.lastModifiedTime = fileCompatInfo.lastModified;
                    // The file is recopied first, so below API 30 the metadata is read from the new
                    // copy. This copy's result is not stored in copied.
                    copyMediaFile(fileCompatInfo, new File(mediaEntityFindMedia.absolutePath));
                    MetadataResult metadata3 = readMediaMetadata(mediaMetadataRetriever, fileType, mediaEntityFindMedia.absolutePath, fileCompatInfo, originAbsPath);
                    mediaEntityFindMedia.duration = metadata3.duration;
                    mediaEntityFindMedia.setAuthor(metadata3.artist);
                    idValue = updateMedia(mediaEntityFindMedia);
                }
            }
        }
        return new AddResult(idValue, mediaEntityFindMedia);
    }

    /**
     * Passes the row to the DAO and returns the DAO's result; addSingleFile and DurationUpdateJob
     * both save through it.
     */
    public final int updateMedia(MediaEntity mediaEntity) {
        return ((MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao()).updateMedia(mediaEntity);
    }
}
