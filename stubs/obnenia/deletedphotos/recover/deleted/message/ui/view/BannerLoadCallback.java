// Stand-in for the in-house ad SDK (not the real library): told when a banner has loaded.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface BannerLoadCallback extends AdLoadCallback<AdViewHolder> {
}
