/*
 * Runnable that, when run, requires the requester's provider to be set and then asks the requester
 * for config from three fixed hosts, passing 0.
 */
package app.ad.config2;

import java.util.Objects;

public class DomainPrefetchTask implements Runnable {
    public final DomainConfigRequester fetcher;

    public DomainPrefetchTask(DomainConfigRequester f) { this.fetcher = f; }

    @Override
    public void run() {
        Objects.requireNonNull(fetcher.provider);
        // 使用默认域名请求配置
        fetcher.request(new String[]{"dm.toutiao.com", "dm-hl.toutiao.com", "dm-lq.toutiao.com"}, 0);
    }
}
