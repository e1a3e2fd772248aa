// Stand-in for the in-house ad SDK (not the real library): one ad unit and its load state (-1 idle, 0 loading, 1 loaded, 2 failed).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdPlacement {
    public String adUnitId;
    public String unitId;
    public int state = -1;
    public long timeout;
    public long ttl;
    public long loadedAt;
    public long requestedAt;
    public long lastRequestTime;
    public long lastResponseTime;
    public int retryCount;

    public AdPlacement(String adUnitId) {
        this.adUnitId = adUnitId;
        this.unitId = adUnitId;
    }

    public void setState(int state) {
        this.state = state;
        if (state == 1) {
            loadedAt = System.currentTimeMillis();
        }
    }

    public void setLoadState(int state) {
        setState(state);
    }
}
