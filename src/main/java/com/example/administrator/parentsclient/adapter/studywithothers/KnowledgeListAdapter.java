package com.example.administrator.parentsclient.adapter.studywithothers;

/**
 * Named only by an import in CoursewarePlayActivity, which uses no member of it (its knowledge list
 * uses activity.home.synchronousClassroom.adapter.KnowLedgeListAdapter), so it has no members.
 */
public class KnowledgeListAdapter {
}
