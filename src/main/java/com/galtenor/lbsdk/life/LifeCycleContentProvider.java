/*
 * Keeps an in-memory list of activity records and their lifecycle statuses, served through content
 * URIs so every process of the app reads and writes one shared view. attachInfo builds the static
 * matcher from the declared authority, which maps the first, item and lbmain paths to codes 1, 2
 * and 3. onCreate creates the stack. An insert on item adds or updates a record and remembers the
 * last status of three named activities, and a delete on item drops records by pid or clears
 * everything. A query reads the first-created flag, the top record or the three statuses, while
 * update and getType do nothing. Insert, delete and query run one at a time, since binder threads
 * of several processes call them at once.
 */
package com.galtenor.lbsdk.life;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Stack;

public class LifeCycleContentProvider extends ContentProvider {

    /**
     * Static, so it belongs to the class rather than one provider instance. Any item insert sets
     * it, and only onCreate or a delete with selection "all" resets it; the first path reports it.
     */
    private static boolean firstActivityCreated = false;
    /**
     * Last status reported for the named activity, or -1 if none has been reported since this
     * instance was created; the lbmain query returns it.
     */
    private int nextChapterStatus = -1;
    private int promptStatus = -1;
    private int assistStatus = -1;

    /**
     * Records are ordered by first insert, and the most recently pushed one is the top that the
     * item query returns. A record updated in place keeps its position.
     */
    private Stack<ActivityRecord> activityStack;
    private static UriMatcher uriMatcher;

    /**
     * Must run before delete, insert or query call match; attachInfo calls it with the authority
     * from the manifest.
     */
    static void initUriMatcher(String authority) {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, LifeCycleHelper.MODULE_FIRST, 1);
        uriMatcher.addURI(authority, LifeCycleHelper.MODULE_ITEM, 2);
        uriMatcher.addURI(authority, LifeCycleHelper.MODULE_LBMAIN, 3);
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        initUriMatcher(info.authority);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the item path is handled, any other URI is ignored, and the count returned is 0
        // whatever was removed.
        int matchCode = uriMatcher.match(uri);
        switch (matchCode) {
            case 2:
                // An empty selection with a pid as the first argument removes every record of that
                // process, which is what clearActivityStack sends. In that branch selectionArgs
                // must hold at least one element.
                if (TextUtils.isEmpty(selection) && selectionArgs[0] != null) {
                    int pid = Integer.parseInt(selectionArgs[0]);
                    for (int i = 0; i < activityStack.size(); i++) {
                        if (activityStack.get(i).pid == pid) {
                            activityStack.remove(i);
                            // the next record has shifted into index i
                            i--;
                        }
                    }
                } else if ("all".equals(selection)) {
                    LifeCycleHelper.Logger.log("LifeCycle", "clear");
                    activityStack.clear();
                    firstActivityCreated = false;
                }
                break;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int matchCode = uriMatcher.match(uri);
        switch (matchCode) {
            case 2:
                firstActivityCreated = true;
                ActivityRecord record = new ActivityRecord();
                // These keys match the ones put by LifeCycleHelper.setActivityStatus.
                record.hashCode = values.getAsInteger("hashcode");
                record.pid = values.getAsInteger("pid");
                record.name = values.getAsString("name");
                record.status = values.getAsInteger("status");

                // The last status of these three activities is kept apart from the stack, so the
                // lbmain query can still report it after their records are removed.
                if ("com.galtenor.open.NextChapter".equals(record.name)) {
                    nextChapterStatus = record.status;
                } else if ("com.galtenor.open.PromptActivity".equals(record.name)) {
                    promptStatus = record.status;
                } else if ("com.galtenor.open.AssistActivity".equals(record.name)) {
                    assistStatus = record.status;
                }

                // Records are matched by hashCode. For example, hashcode 42 sent with RESUME is
                // pushed; sent again with PAUSE it replaces the entry in place; sent with DESTROY
                // it replaces the entry and is then removed. A record with no match is pushed
                // whatever its status.
                boolean replace = false;
                for (int i = 0; i < activityStack.size(); i++) {
                    if (activityStack.get(i).hashCode == record.hashCode) {
                        activityStack.set(i, record);
                        LifeCycleHelper.Logger.log("LifeCycle", "insert  replace: " + record);
                        if (record.status == LifeCycleHelper.DESTROY) {
                            activityStack.remove(i);
                        }
                        replace = true;
                    }
                }

                if (!replace) {
                    activityStack.push(record);
                    // search gives the 1-based distance from the top, so a record just pushed
                    // reports 1; the value is only logged.
                    int stack = activityStack.search(record);
                    LifeCycleHelper.Logger.log("LifeCycle", "insert  add: " + record + "  statck:" + stack);
                }
                break;
        }

        // Returns the request URI unchanged, not a URI for the new row.
        return uri;
    }

    @Override
    public boolean onCreate() {
        activityStack = new Stack<>();
        // Resets the static flag too, since a new instance starts with an empty stack.
        firstActivityCreated = false;
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        int matchCode = uriMatcher.match(uri);
        MatrixCursor cursor;
        switch (matchCode) {
            case 1:
                cursor = new MatrixCursor(new String[]{"is_first"});
                // One row: 1 if an item insert happened since the last reset, else 0.
                cursor.addRow(new Object[]{firstActivityCreated ? 1 : 0});
                LifeCycleHelper.Logger.log("LifeCycle", "query  isFirstActivityCreate: " + firstActivityCreated);
                return cursor;
            case 2:
                cursor = new MatrixCursor(new String[]{"hashcode", "pid", "name", "status"});
                // Only the top record is returned. An empty stack gives a cursor with columns but
                // no rows, which the helper reads as no top activity.
                if (activityStack.isEmpty()) {
                    return cursor;
                }
                ActivityRecord top = activityStack.peek();
                cursor.addRow(new Object[]{top.hashCode, top.pid, top.name, top.status});
                LifeCycleHelper.Logger.log("LifeCycle", "query  top: " + top);
                return cursor;
            case 3:
                cursor = new MatrixCursor(new String[]{"nc_status", "p_status", "a_status"});
                // The column order nc, p, a is what LifeCycleHelper reads at indexes 0, 1 and 2.
                cursor.addRow(new Integer[]{nextChapterStatus, promptStatus, assistStatus});
                return cursor;
        }
        // Unmatched URIs get null, and the helper's readers check the cursor for null.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
