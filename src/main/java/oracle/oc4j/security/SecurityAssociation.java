package oracle.oc4j.security;

import com.evermind.security.User;
import com.evermind.server.UserSubjectBridgeI;

import javax.security.auth.AuthPermission;
import javax.security.auth.Subject;

import oracle.oc4j.common.CommonThreadState;

public final class SecurityAssociation extends Security
{
    private UserSubjectBridgeI userSubjectBridge;

    SecurityAssociation()
    {
    }
    
    SecurityAssociation(final UserSubjectBridgeI userSubjectBridge)
    {
        this.userSubjectBridge = userSubjectBridge;
    }

    private CommonThreadState getState()
    {
        return CommonThreadState.getCurrent();
    }

    public static void setImpl(final Security securityImpl)
    {
        Security.setImpl(securityImpl);
    }

    // Combines the information held in the CommonThreadState with the
    // UserSubjectBridge: the remote user's subject wins, otherwise the
    // propagated subject is returned.
    public Subject getSubject_() throws SecurityException
    {
        // The check runs before any thread state is read.
        OC4JSecurity.checkPermission(new AuthPermission("getSubject"));

        // Without a bridge, as after the no-argument constructor, only the propagated subject is
        // used.
        if (null != userSubjectBridge)
        {
            final User user = getState().getRemoteUser();
            if (null != user)
            {
                // A null subject from the bridge is not returned; the lookup falls through to the
                // propagated subject.
                final Subject subject = userSubjectBridge.toSubject(user);
                if (null != subject)
                {
                    return subject;
                }
            }
        }

        // Null when neither source has a subject.
        return getState().getPropagatedSubject();
    }

    // Stores the subject in the CommonThreadState; for session longevity
    // the matching user is also set as the remote user via the
    // UserSubjectBridge.
    protected void setSubject_(final Subject subject, final Longevity longevity)
        throws SecurityException
    {
        OC4JSecurity.checkPermission(new AuthPermission("doAs"));

        // The propagated subject is replaced for every longevity; only the remote user depends on
        // SESSION.
        getState().setPropagatedSubject(subject);

        if ((Longevity.SESSION == longevity) && (null != userSubjectBridge))
        {
            getState().setRemoteUser(userSubjectBridge.toUser(subject), subject);
        }
    }

}
