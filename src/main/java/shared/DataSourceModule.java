package shared;

/**
 * Module of the network data sources (the Retrofit services). Its providers are written out in AppComponent.
 */
public final class DataSourceModule {
}
