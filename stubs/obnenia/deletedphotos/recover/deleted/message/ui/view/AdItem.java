// Stand-in for the in-house ad SDK (not the real library): one promo item.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdItem {
    public boolean enabled;
    public String name;
    public String url;
    public String type;
    public String label;
    public final Details details = new Details();

    public static class Details {
        public String title;
        public String description;
        public String action;
    }
}
