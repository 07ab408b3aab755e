// Stand-in for AoitoriProject's client holder: the SQL client that the plugins share.
package io.dalronia.aoitoriproject;

import io.dalronia.aoitoriproject.database.orm.SQLClient;

public class CanaryClientImpl {

    public static SQLClient sqlClient = new SQLClient();
}
