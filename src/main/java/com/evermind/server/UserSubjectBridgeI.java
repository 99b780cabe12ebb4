/*
 * Converts in both directions between a User and a JAAS Subject.
 */
package com.evermind.server;

import com.evermind.security.User;

import javax.security.auth.Subject;

public interface UserSubjectBridgeI
{
    Subject toSubject(User user);

    User toUser(Subject subject);
}
