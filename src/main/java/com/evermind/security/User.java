/*
 * Empty marker type for a user; it declares no members.
 */
package com.evermind.security;

public interface User
{
}
