/*
 * Static facade that forwards getting and setting the current Subject to the single implementation
 * installed through setImpl.
 */
package oracle.oc4j.security;

import javax.security.auth.Subject;

public abstract class Security
{
    public enum Longevity
    {
        REQUEST,
        SESSION
    }

    /**
     * Shared by all threads and not volatile; until setImpl runs it is null, so getSubject and
     * setSubject throw NullPointerException.
     */
    private static Security impl;

    protected static void setImpl(final Security securityImpl)
    {
        impl = securityImpl;
    }

    public static Subject getSubject()
    {
        return impl.getSubject_();
    }

    public static void setSubject(final Subject subject, final Longevity longevity)
    {
        impl.setSubject_(subject, longevity);
    }

    public abstract Subject getSubject_() throws SecurityException;

    protected abstract void setSubject_(Subject subject, Longevity longevity)
        throws SecurityException;
}
