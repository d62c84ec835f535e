/*
 * One activity's lifecycle record: its identity hash, process, class name and status.
 */
package com.galtenor.lbsdk.life;

public class ActivityRecord {
    public int hashCode;
    public int pid;
    public String name;
    public int status;

    @Override
    public String toString() {
        return "ActivityRecord{" + name + " hash=" + hashCode + " pid=" + pid + " status=" + status + "}";
    }
}
