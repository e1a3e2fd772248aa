/*
 * Turns media entities into a flat display list in which each run of consecutive same-day items is
 * preceded by a DateEntity header and followed by one typed row per item. Each header ends up
 * counting its rows because createRow increments its count. Day boundaries come from startOfDay in
 * the default time zone.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


public final class MediaRepository {
    /**
     * Grouping follows input order with no sorting, so days A, A, B, A give headers A (2 rows), B
     * (1), A (1). fileCount is the input size without headers; an empty input gives an empty list
     * and 0.
     */
    public static final MediaResult buildResult(MediaRepository repository, List<MediaEntity> items, boolean isFilter) {
        int fileCount = items.size();
        ArrayList<Object> result = new ArrayList<>();

        if (!items.isEmpty()) {
            ArrayList<MediaListItem> itemsInSection = new ArrayList<>();
            long sectionTimestamp = repository.startOfDay(items.get(0).lastModifiedTime);

            DateEntity currentDateEntity = new DateEntity(items.get(0).lastModifiedTime);
            result.add(currentDateEntity);
            itemsInSection.add(repository.createRow(items.get(0), currentDateEntity));

            for (int i = 1; i < items.size(); i++) {
                MediaEntity item = items.get(i);
                long itemTimestamp = item.lastModifiedTime;

                // An item stays in the current section while it lies on the same calendar day.
                if (repository.startOfDay(itemTimestamp) == sectionTimestamp) {
                    itemsInSection.add(repository.createRow(item, currentDateEntity));
                } else {
                    // Flush the finished day's rows right after its header before opening the next
                    // section.
                    result.addAll(itemsInSection);

                    sectionTimestamp = repository.startOfDay(item.lastModifiedTime);
                    currentDateEntity = new DateEntity(item.lastModifiedTime);
                    result.add(currentDateEntity);
                    itemsInSection = new ArrayList<>();
                    itemsInSection.add(repository.createRow(item, currentDateEntity));
                }
            }

            result.addAll(itemsInSection);
        }

        return new MediaResult(result, fileCount);
    }

    /**
     * Zeroes the time-of-day fields so any two instants on the same local day map to the same
     * midnight value.
     */
    public final long startOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final MediaListItem createRow(MediaEntity item, DateEntity dateEntity) {
        dateEntity.count++;
        switch (item.fileType) {
            case 1:
                return new ImageEntity(item, false, false, dateEntity, 4);
            case 2:
                return new VideoEntity(item, false, false, dateEntity, 4);
            case 4:
                return new VoiceEntity(item, false, false, dateEntity, 4);
            case 8:
                return new AudioEntity(item, false, false, dateEntity, 4);
            case 32:
                return new StickerEntity(item, false, false, dateEntity, 4);
            case 64:
                return new GifEntity(item, false, false, dateEntity, 4);
            // Any fileType other than 1, 2, 4, 8, 32 or 64 falls back to a document row.
            default:
                return new DocsEntity(item, false, false, dateEntity, 4);
        }
    }
}
