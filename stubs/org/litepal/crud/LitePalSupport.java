package org.litepal.crud;

/**
 * Stand-in for LitePal's base of stored models, which no registry here serves. The app's models
 * only extend it, so it has no members.
 */
public class LitePalSupport {
}
