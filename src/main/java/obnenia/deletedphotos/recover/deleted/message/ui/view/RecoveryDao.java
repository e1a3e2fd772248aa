package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.room.Dao;

/**
 * Room DAO that declares no queries.
 */
@Dao
public interface RecoveryDao {

}
