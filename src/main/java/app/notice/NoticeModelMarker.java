/*
 * Marker interface with no members; NoticeViewModel implements it as a tag.
 */
package app.notice;

public interface NoticeModelMarker {
}
