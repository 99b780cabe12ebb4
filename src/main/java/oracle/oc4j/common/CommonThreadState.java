/*
 * Keeps a remote user and a propagated Subject for each thread, reached through the instance that
 * getCurrent returns. The two fields are independent: setting one leaves the other unchanged.
 */
package oracle.oc4j.common;

import com.evermind.security.User;

import javax.security.auth.Subject;

// The security state of one thread.
public final class CommonThreadState
{
    /**
     * Each thread gets its own instance on its first get, so values set on one thread are not seen
     * by another.
     */
    private static final ThreadLocal<CommonThreadState> CURRENT =
        ThreadLocal.withInitial(CommonThreadState::new);

    private User remoteUser;
    private Subject propagatedSubject;

    public static CommonThreadState getCurrent()
    {
        return CURRENT.get();
    }

    public User getRemoteUser()
    {
        return remoteUser;
    }

    public void setRemoteUser(final User user, final Subject subject)
    {
        remoteUser = user;
    }

    public Subject getPropagatedSubject()
    {
        return propagatedSubject;
    }

    public void setPropagatedSubject(final Subject subject)
    {
        propagatedSubject = subject;
    }
}
