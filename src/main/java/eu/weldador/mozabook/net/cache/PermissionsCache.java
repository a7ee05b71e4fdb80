/*
 * Keeps an in-memory map from a book license id to its ExtraFiles, reached through a single shared
 * instance that is created on first use.
 */
package eu.weldador.mozabook.net.cache;

import androidx.collection.ArrayMap;

import eu.weldador.mozabook.net.entities.ExtraFiles;

import java.util.Map;

public class PermissionsCache {
    private static PermissionsCache instance;
    private PermissionsCache(){};

    public static PermissionsCache getInstance(){
        // Only the first call creates the instance; later calls return it. Entries therefore stay
        // cached until remove is called for their id.
        if(instance == null){
            instance = new PermissionsCache();
        }
        return instance;
    }

    private Map<String, ExtraFiles> extraFilesCache = new ArrayMap<>();

    /**
     * getExtraFiles returns null both for a missing id and for an id stored with a null value. Use
     * this method to tell those two cases apart.
     */
    public boolean hasExtraFiles(String booklicensid){
        return extraFilesCache.containsKey(booklicensid);
    }

    public ExtraFiles getExtraFiles(String booklicensid){
        return extraFilesCache.get(booklicensid);
    }

    public void addExtraFiles(String booklicensid, ExtraFiles extraFiles){
        extraFilesCache.put(booklicensid, extraFiles);
    }

    public void remove(String booklicenseid){
        extraFilesCache.remove(booklicenseid);
    }
}
