/*
 * Stores a title and an image string as a LitePal-persisted row.
 */
package cat.dog.tseven.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public String title ;

    public String image ;
}
