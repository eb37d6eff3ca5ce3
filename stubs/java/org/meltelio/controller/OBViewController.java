// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.controller;

public class OBViewController
{
    /**
     * True once the controller is ready (a section has been pushed).
     */
    public boolean inited;
}
