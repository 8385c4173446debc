/*
 * Holder that groups three provider entries, the provider info, a signature list and a request
 * config into one object whose references cannot be reassigned.
 */
package torvovik;

public final class FontRequestBundle {
    public final provider.ProviderInfo.Entry primaryEntry;
    public final provider.ProviderInfo.Entry secondaryEntry;
    public final provider.ProviderInfo providerInfo;
    public final SignatureList signatures;
    public final RequestConfig requestConfig;
    public final provider.ProviderInfo.Entry fallbackEntry;

    /**
     * Each argument is stored as given, with no null checks or copies, so readers see the same
     * objects the caller passed in.
     */
    public FontRequestBundle(provider.ProviderInfo.Entry primaryEntry, provider.ProviderInfo.Entry secondaryEntry, provider.ProviderInfo providerInfo, SignatureList signatures,
                             RequestConfig requestConfig, provider.ProviderInfo.Entry fallbackEntry) {
        this.primaryEntry = primaryEntry;
        this.secondaryEntry = secondaryEntry;
        this.providerInfo = providerInfo;
        this.signatures = signatures;
        this.requestConfig = requestConfig;
        this.fallbackEntry = fallbackEntry;
    }
}
