// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

public class OBUserPressedBackException extends Exception
{
}
