/*
 * Rebuilds RemindEntity objects from a Parcel for RemindEntity.CREATOR, reading fields in the
 * order writeToParcel writes them.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

class RemindEntityCreator implements Parcelable.Creator {

    public RemindEntity readEntity(Parcel source) {
        RemindEntity remind = new RemindEntity();
        remind.title = source.readString();
        remind.date = source.readString();
        remind.smsCategory = source.readInt();
        remind.type = source.readInt();
        remind.regular = source.readInt();
        remind.regularKey = source.readString();
        // Repeat and onTop arrive as strings; parseBoolean gives true only for true in any letter
        // case, and false for anything else, including null.
        remind.repeat = Boolean.parseBoolean(source.readString());
        remind.onTop = Boolean.parseBoolean(source.readString());
        return remind;
    }

    public RemindEntity[] newEntityArray(int size) {
        return null;
    }

    /**
     * createFromParcel and newArray only forward to the typed helpers above.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntityArray(size);
    }

}
