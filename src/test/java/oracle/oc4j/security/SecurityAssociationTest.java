/*
 * Tests Security through SecurityAssociation, with this class acting as both the User and the
 * bridge that maps it to a Subject. The first test expects the bridged Subject to win after a
 * SESSION set and the set Subject otherwise. It also expects that Subject to survive a new
 * association and another thread clearing its own. The second test expects getSubject to fail when
 * AuthPermission is refused.
 */
package oracle.oc4j.security;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.evermind.security.User;
import com.evermind.server.UserSubjectBridgeI;

import java.security.Permission;
import javax.security.auth.AuthPermission;
import javax.security.auth.Subject;

import org.junit.Test;

public class SecurityAssociationTest implements User, UserSubjectBridgeI
{
    /**
     * Not final, so the test can null it and watch getSubject fall back.
     */
    private Subject bridged = new Subject();

    public Subject toSubject(final User user)
    {
        return bridged;
    }

    public User toUser(final Subject subject)
    {
        return this;
    }

    @Test
    public void bridgedSubjectWinsElsePropagatedOfThisThread() throws Exception
    {
        final Subject subject = new Subject();
        SecurityAssociation.setImpl(new SecurityAssociation(this));
        Security.setSubject(subject, Security.Longevity.REQUEST);
        assertSame(subject, Security.getSubject());
        Security.setSubject(subject, Security.Longevity.SESSION);
        assertSame(bridged, Security.getSubject());
        // From here toSubject returns null, so the expectation moves back to the Subject set
        // earlier.
        bridged = null;
        assertSame(subject, Security.getSubject());
        SecurityAssociation.setImpl(new SecurityAssociation());
        bridged = new Subject();
        assertSame(subject, Security.getSubject());
        // A REQUEST set of null on another thread must leave this thread's Subject alone.
        final Thread other =
            new Thread(() -> Security.setSubject(null, Security.Longevity.REQUEST));
        other.start();
        other.join();
        assertSame(subject, Security.getSubject());
    }

    @Test
    public void refusedPermissionThrows()
    {
        SecurityAssociation.setImpl(new SecurityAssociation());
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(final Permission permission)
            {
                if (permission instanceof AuthPermission)
                {
                    throw new SecurityException();
                }
            }
        });
        try
        {
            assertThrows(SecurityException.class, Security::getSubject);
        }
        finally
        {
            // Removes the manager so later tests run without it.
            System.setSecurityManager(null);
        }
    }
}
