/*
 * Sends a permission check to the installed security manager, which refuses by throwing
 * SecurityException.
 */
package oracle.oc4j.security;

import java.security.Permission;

public final class OC4JSecurity
{
    // Without a security manager the permission passes.
    public static void checkPermission(final Permission permission)
    {
        final SecurityManager securityManager = System.getSecurityManager();
        if (null != securityManager)
        {
            // Any exception thrown here passes straight to the caller.
            securityManager.checkPermission(permission);
        }
    }
}
