-- The source of src/main/assets/jtg_ent.sqlite, the region table that DatabaseModule copies and
-- AppDatabaseHelper opens. Made with: sqlite3 src/main/assets/jtg_ent.sqlite < src/main/db/jtg_ent.sql
-- The tables as greenDAO's DaoMaster creates them, user_version = DaoMaster.SCHEMA_VERSION.
-- region: _id is the area code (44 广东省, 4401 广州市, 440106 天河区), CODE the 6-digit
-- administrative code, PARENT_ID the parent's _id (provinces under 1), TYPE and LEVEL 1 province,
-- 2 city, 3 district (RegionType), FULL_NAME the pinyin the place picker's city list is lettered by.
PRAGMA user_version = 1;
CREATE TABLE "attend_capture" ("_id" INTEGER PRIMARY KEY,"NAME" TEXT,"ADDRESS" TEXT,"TYPE" INTEGER NOT NULL,"PHONE" TEXT,"TIME" INTEGER NOT NULL,"LOGO" TEXT,"PROFILE" TEXT,"INTRO" TEXT);
CREATE TABLE "region" ("_id" INTEGER PRIMARY KEY,"NAME" TEXT,"CODE" TEXT,"PARENT_ID" INTEGER NOT NULL,"TYPE" INTEGER NOT NULL,"LEVEL" INTEGER NOT NULL,"FULL_NAME" TEXT);
CREATE TABLE "store_info" ("_id" INTEGER PRIMARY KEY ,"NAME" TEXT,"TYPE" INTEGER,"U_ID" INTEGER,"LOGO" TEXT,"STATUS" INTEGER,"ADDRESS" TEXT,"DOOR_NUM" TEXT,"PROVINCE_ID" INTEGER,"AREA_ID" INTEGER,"CITY_ID" INTEGER,"STREET_ID" INTEGER,"LAT" REAL,"LON" REAL,"LINKMAN" TEXT,"PHONE" TEXT,"INTRO" TEXT,"PROFILE" TEXT,"INVITER_ID" INTEGER,"CTIME" INTEGER,"SHOP_TYPE" INTEGER,"IS_OPEN" INTEGER NOT NULL ,"ISOWNER" INTEGER,"ROLE_ID" INTEGER,"ROLE_STATUS" INTEGER,"CAN_RECRUIT" INTEGER NOT NULL ,"VIP" INTEGER NOT NULL );
CREATE TABLE "student_face_info" ("id" INTEGER PRIMARY KEY ,"student_id" TEXT,"image_url" TEXT,"feature_path" TEXT,"face_path" TEXT,"group_id" TEXT);
INSERT INTO "region" VALUES
(11,'北京市','110000',1,1,1,'Beijing'),
(12,'天津市','120000',1,1,1,'Tianjin'),
(13,'河北省','130000',1,1,1,'Hebei'),
(14,'山西省','140000',1,1,1,'Shanxi'),
(15,'内蒙古自治区','150000',1,1,1,'Neimenggu'),
(21,'辽宁省','210000',1,1,1,'Liaoning'),
(22,'吉林省','220000',1,1,1,'Jilin'),
(23,'黑龙江省','230000',1,1,1,'Heilongjiang'),
(31,'上海市','310000',1,1,1,'Shanghai'),
(32,'江苏省','320000',1,1,1,'Jiangsu'),
(33,'浙江省','330000',1,1,1,'Zhejiang'),
(34,'安徽省','340000',1,1,1,'Anhui'),
(35,'福建省','350000',1,1,1,'Fujian'),
(36,'江西省','360000',1,1,1,'Jiangxi'),
(37,'山东省','370000',1,1,1,'Shandong'),
(41,'河南省','410000',1,1,1,'Henan'),
(42,'湖北省','420000',1,1,1,'Hubei'),
(43,'湖南省','430000',1,1,1,'Hunan'),
(44,'广东省','440000',1,1,1,'Guangdong'),
(45,'广西壮族自治区','450000',1,1,1,'Guangxi'),
(46,'海南省','460000',1,1,1,'Hainan'),
(50,'重庆市','500000',1,1,1,'Chongqing'),
(51,'四川省','510000',1,1,1,'Sichuan'),
(52,'贵州省','520000',1,1,1,'Guizhou'),
(53,'云南省','530000',1,1,1,'Yunnan'),
(54,'西藏自治区','540000',1,1,1,'Xizang'),
(61,'陕西省','610000',1,1,1,'Shaanxi'),
(62,'甘肃省','620000',1,1,1,'Gansu'),
(63,'青海省','630000',1,1,1,'Qinghai'),
(64,'宁夏回族自治区','640000',1,1,1,'Ningxia'),
(65,'新疆维吾尔自治区','650000',1,1,1,'Xinjiang'),
(71,'台湾省','710000',1,1,1,'Taiwan'),
(81,'香港特别行政区','810000',1,1,1,'Xianggang'),
(82,'澳门特别行政区','820000',1,1,1,'Aomen'),
(4401,'广州市','440100',44,2,2,'Guangzhou'),
(440103,'荔湾区','440103',4401,3,3,'Liwan'),
(440104,'越秀区','440104',4401,3,3,'Yuexiu'),
(440105,'海珠区','440105',4401,3,3,'Haizhu'),
(440106,'天河区','440106',4401,3,3,'Tianhe'),
(440111,'白云区','440111',4401,3,3,'Baiyun'),
(440112,'黄埔区','440112',4401,3,3,'Huangpu'),
(440113,'番禺区','440113',4401,3,3,'Panyu'),
(440114,'花都区','440114',4401,3,3,'Huadu'),
(440115,'南沙区','440115',4401,3,3,'Nansha'),
(440117,'从化区','440117',4401,3,3,'Conghua'),
(440118,'增城区','440118',4401,3,3,'Zengcheng');
