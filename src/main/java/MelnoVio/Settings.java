/*
 * Stores string values under string keys in one record store, opening it for each call and closing
 * it in a finally block. Each record holds the key and then the value, both written with writeUTF.
 * get and put both use find to scan the records for the key, so put overwrites the first match
 * instead of adding another record. Errors are printed and swallowed: get then returns "" and put
 * stores nothing.
 */
package MelnoVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/** Named values kept in a RecordStore, so that they outlive the MIDlet: one record a key. */
final class Settings
{
    private static final String STORE_NAME = "FlappyDuckHunt";

    /** The stored value, or "" where the key has none. */
    static String get(String key)
    {
        RecordStore store = null;
        try
        {
            // true creates the store on first use, so a read before any write finds no record
            // instead of failing.
            store = RecordStore.openRecordStore(STORE_NAME, true);
            int id = find(store, key);
            // find returns 0 for no match, and RecordStore IDs start at 1.
            if (id > 0)
            {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
                // Skips the key, which find has already matched.
                in.readUTF();
                return in.readUTF();
            }
        }
        catch (Exception e)
        {
            System.out.println("Settings read error");
        }
        finally
        {
            // Runs on the early return as well.
            close(store);
        }
        return "";
    }

    static void put(String key, String value)
    {
        RecordStore store = null;
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Uses the same layout that get and find read back: key first, then value.
            out.writeUTF(key);
            out.writeUTF(value);
            byte[] record = bytes.toByteArray();
            store = RecordStore.openRecordStore(STORE_NAME, true);
            int id = find(store, key);
            if (id > 0)
                store.setRecord(id, record, 0, record.length);
            else
                store.addRecord(record, 0, record.length);
        }
        catch (Exception e)
        {
            System.out.println("Settings write error");
        }
        finally
        {
            close(store);
        }
    }

    private static int find(RecordStore store, String key) throws RecordStoreException, IOException
    {
        // With no filter and no comparator, every record is visited in an unspecified order; if a
        // key appears twice, the first record met wins.
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        try
        {
            while (records.hasNextElement())
            {
                int id = records.nextRecordId();
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
                if (key.equals(in.readUTF()))
                    return id;
            }
        }
        finally
        {
            // Frees the enumeration even when a match returns early or a read throws.
            records.destroy();
        }
        return 0;
    }

    private static void close(RecordStore store)
    {
        try
        {
            // store is null when openRecordStore threw; any error from closing is ignored.
            if (store != null)
                store.closeRecordStore();
        }
        catch (RecordStoreException e)
        {
        }
    }
}
