/*
 * Base for tasks whose work runs entirely in execute().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class UpdateTask {

    public abstract void execute();
}
