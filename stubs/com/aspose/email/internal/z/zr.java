// Stand-in for the Aspose.Email internal type zr that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

/**
 * Attributes to be signed. zo turns them into a generator that also adds the content type,
 * message digest and signing time at signing.
 */
public class zr extends zq
{
}
