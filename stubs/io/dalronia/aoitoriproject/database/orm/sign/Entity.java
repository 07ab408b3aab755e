// Stand-in for AoitoriProject's entity mark: the table.
package io.dalronia.aoitoriproject.database.orm.sign;

public @interface Entity {

    String tableName();
}
