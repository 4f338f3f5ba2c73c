/*
 * Converts a SpecBean's attrs into spec groups, each holding its values, for the spec picker to
 * show. The constructor does all the work once. getAttributes then returns the same live list, so
 * callers that change it change the model.
 */
package com.ixvera.boshalilive.sku.sku;

import com.ixvera.boshalilive.bean.CommoditySkuBean;
import com.ixvera.boshalilive.sku.bean.SpecBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择框显示的规格组和规格值
 */
public class ProductModel {
    private List<AttributesEntity> attributes = new ArrayList<>();

    public ProductModel(SpecBean specBean) {
        // A null bean or null attrs leaves the list empty rather than null, so callers can iterate
        // it without checks.
        if (specBean == null || specBean.getAttrs() == null) {
            return;
        }
        // An index loop, not for-each, because the position i becomes each value's group id:
        // values of the first attr get 0, of the second 1, and so on.
        for (int i = 0; i < specBean.getAttrs().size(); i++) {
            CommoditySkuBean.SpecListsBean attr = specBean.getAttrs().get(i);
            AttributesEntity group = new AttributesEntity(attr.getName());
            // An attr with null values still adds a group, just with no members.
            if (attr.getValues() != null) {
                for (CommoditySkuBean.SpecListsBean.ValuesBean value : attr.getValues()) {
                    group.getAttributeMembers().add(new AttributesEntity.AttributeMembersEntity(i, value.getId(), value.getName()));
                }
            }
            attributes.add(group);
        }
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    /**
     * 规格组
     */
    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public AttributesEntity(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * 规格值：所在组的序号、规格值 id 和名称
         */
        public static class AttributeMembersEntity {
            /**
             * Position of the owning group in getAttributes(), not an id read from the bean.
             */
            private int attributeGroupId;
            private String attributeMemberId;
            private String name;

            public AttributeMembersEntity(int attributeGroupId, String attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public String getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
